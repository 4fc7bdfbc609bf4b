/*
 * Click handler for seller components: it records the fixed tracking name seller and opens a page
 * for the component's seller id.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

/**
 * 商铺信息点击处理
 * <br/>
 */
public class SellerAction2 extends ClickAction {
    @Override
    protected void onClick(AbsFragment fragment, StorageComponent component, Object action) {
        // A null fragment or component returns before eventNames is set, so eventNames keeps its
        // value from an earlier click.
        if (fragment == null) {
            return;
        }
        if (component == null) {
            return;
        }
        eventNames = new String[] { "seller" };
        OrderNavigator.openPage(fragment.getActivity(), component.getSellerId());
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
