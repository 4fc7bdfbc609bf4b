/*
 * Click handler for order operation buttons. For a BasicInfo action, it records tracking names and
 * posts a component event with a presenter that OrderActionFactory chooses from the info code.
 * Inside an OrderListBaseFragment, the current tab code is added as a second tracking name.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;
import com.taobao.order.ui.list.OrderListBaseFragment;

/**
 * 订单操作点击事件处理
 * <br/>
 */
public class OrderOpAction extends ClickAction {
    @Override
    protected void onClick(AbsFragment fragment, StorageComponent component, Object action) {
        // A null fragment or component ends the click without posting anything.
        if (fragment == null) {
            return;
        }
        if (component == null) {
            return;
        }
        if (action instanceof BasicInfo) {
            // For cancelOrder clicks, or clicks outside an OrderListBaseFragment, eventNames keeps
            // its earlier value, but the event is still posted.
            if (fragment instanceof OrderListBaseFragment && 
                !((BasicInfo) action).code.equals("cancelOrder")) {
                OrderListBaseFragment olf = (OrderListBaseFragment) fragment;
                if (olf.getCurrentTab() != null) {
                    // For example, code pay on tab waitPay gives the names pay and
                    // page_orderList_tab=waitPay.
                    eventNames = new String[] { ((BasicInfo) action).code ,
                            "page_orderList_tab=" + olf.getCurrentTab().code };
                } else {
                    eventNames = new String[] { ((BasicInfo) action).code };
                }
            }
            // 基于正确的信息创建可用的实例
            OrderPresenter oa = OrderActionFactory.createAction(fragment,
                    ((BasicInfo) action));
            OrderEventFacade.getInstance().postComponentEvent(
                    fragment.getActivity(), ((BasicInfo) action), component, oa);
        }
    }

    @Override
    protected ClickEventProfilerHelper.EventType getEventType() {
        return ClickEventProfilerHelper.EventType.BUTTON;
    }

    @Override
    protected String[] getEventNames() {
        return eventNames;
    }
}
