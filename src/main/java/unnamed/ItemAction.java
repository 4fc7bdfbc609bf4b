/*
 * Click handler for item rows. For a Cell, it reads the storage component's order type and then
 * does one of two things. It either posts a component event named after the first ItemComponent's
 * tag plus that order type, or it opens the order detail page. In both cases it records the
 * matching tracking name in eventNames for getEventNames.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.sdk.component.Component;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

import java.util.List;

/**
 * 商品信息点击处理
 * <br/>
 */
public class ItemAction extends ClickAction {

    @Override
    protected void onClick(AbsFragment fragment, StorageComponent component, Object action) {
        // 跟踪子订单订单类型
        if (action instanceof Cell) {
            trackItemOrderType(component, fragment, (Cell) action);
        }
    }

    @Override
    protected ClickEventProfilerHelper.EventType getEventType() {
        return ClickEventProfilerHelper.EventType.ListItem;
    }

    @Override
    protected String[] getEventNames() {
        return eventNames;
    }

    /**
     * A null component does nothing and leaves eventNames unchanged.
     */
    private void trackItemOrderType(StorageComponent component, AbsFragment fragment, Cell cell) {
        if (component != null) {

            String orderType = component.getOrderType();

            // An empty order type, or orderNative, opens the detail page under the native tracking
            // name. Any other type takes the item-event path.
            if (!TextUtils.isEmpty(orderType) && !orderType.equals("orderNative")) {
                List<Component> components = cell.getComponents();

                // Only the first ItemComponent is used. If the cell has components but none is an
                // ItemComponent, nothing is posted and eventNames keeps its previous value.
                if (components != null && components.size() > 0) {
                    for (Component tcomponent : components) {
                        if (tcomponent instanceof ItemComponent) {
                            // For example, a tag that prints as item, with order type presale,
                            // gives item_presale.
                            String eventId = tcomponent.getTag() + "_" + orderType;
                            BasicInfo info = new BasicInfo();
                            info.eventId = eventId;
                            eventNames = new String[] { eventId };
                            // 基于正确的信息创建可用的实例
                            OrderPresenter oa = new OrderPresenter(fragment);
                            OrderEventFacade.getInstance().postComponentEvent(
                                    fragment.getActivity(), info, component, oa);
                            break;
                        }
                    }
                } else {
                    // 无商品
                    OrderNavigator.openOrderDetail(component, fragment.getActivity());

                    eventNames = new String[] { nativeOrderEventId() };
                }
            } else {
                OrderNavigator.openOrderDetail(component, fragment.getActivity());

                eventNames = new String[] { nativeOrderEventId() };
            }
        }
    }

    /**
     * Fixed tracking name for clicks that open the detail page directly.
     */
    private String nativeOrderEventId() {
        return "item_orderNative";
    }
}
