/*
 * Presenter for the cancelOrder code. A native event that carries a reasons JSONArray opens a
 * CancelReasonDialog. The dialog's CancelReasonListener later posts the chosen reason through
 * OrderEventFacade, with this presenter receiving the result. On success, the list refresh
 * broadcast is sent after the inherited handling.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 取消订单
 * <br/>
 */
public class CancelOrderAction extends OrderPresenter {
    public CancelOrderAction(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(BasicInfo info, MtopResponse data, List<MainCell> modules,
                          PageComponent page) {
        super.onSuccess(info, data, modules, page);
        
        BroadcastHelper.sendListRefresh(fragment.getActivity(), true);
    }

    @Override
    public void onNativeEvent(BasicInfo actionClick, StorageComponent actionTrigger, Map<String, Object> extParams) {
        // If the reasons entry is missing or is not a JSONArray, the event is ignored and no
        // dialog is shown.
        Object obj = extParams.get("reasons");
        if (obj instanceof JSONArray) {
            // This presenter is passed twice: once as the action that gives access to the
            // fragment, and once as the OperateListener that receives the request result.
            CancelReasonDialog reasonDialog = new CancelReasonDialog(
                fragment.getActivity(), (JSONArray) obj, new CancelReasonListener(this, actionClick, actionTrigger, this));
            reasonDialog.show(null);
        }
    }
}
