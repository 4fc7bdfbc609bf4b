/*
 * Click handler for checkbox components. When the clicked action is a BasicInfo, it stores that
 * info's code as the tracking name. It then posts a component event, using a presenter that
 * OrderActionFactory picks from the same code.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.common.helper.ClickEventProfilerHelper;

/**
 * <p>复选框点击处理</p>
 * <br/>
 */
public class CheckboxAction extends ClickAction {

    @Override
    protected void onClick(AbsFragment fragment, StorageComponent component, Object action) {
        // For any other action type nothing is posted, and eventNames keeps whatever an earlier
        // click stored.
        if(action instanceof BasicInfo) {
            eventNames = new String[] { ((BasicInfo) action).code };
            // 基于正确的信息创建可用的实例
            OrderPresenter oa = OrderActionFactory.createAction(fragment, ((BasicInfo) action));
            OrderEventFacade.getInstance().postComponentEvent(fragment.getActivity(), (BasicInfo) action, component, oa);
        }
    }

    @Override
    protected String[] getEventNames() {
        return eventNames;
    }

    @Override
    protected ClickEventProfilerHelper.EventType getEventType() {
        return ClickEventProfilerHelper.EventType.BUTTON;
    }
}
