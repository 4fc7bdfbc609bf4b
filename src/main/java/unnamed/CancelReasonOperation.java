/*
 * Presenter operation for cancelling an order with a reason. A native event carrying a JSON array
 * under "reasons" opens the reason dialog, and the confirmed choice goes to a
 * CancelReasonSubmitter that posts the request with this operation as its listener. When that
 * request's data loads, the order list is told to refresh and the activity finishes.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class CancelReasonOperation extends OrderPresenter {

    public CancelReasonOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    protected void onDataLoaded(BasicInfo info, MtopResponse response, List<MainCell> nativeMainCells,
            PageComponent component) {
        BroadcastHelper.refreshOrderList(fragment.getActivity());
        Activity activity = fragment.getActivity();
        activity.finish();
    }

    @Override
    public void onNativeEvent(final BasicInfo info, StorageComponent component, Map<String, Object> data) {
        if (data != null) {
            Object reasonsObject = data.get("reasons");
            // A missing key or a value of any other type shows no dialog.
            if (reasonsObject instanceof JSONArray) {
                CancelReasonDialog dialog = new CancelReasonDialog(fragment.getActivity(), (JSONArray) reasonsObject,
                        new CancelReasonSubmitter(this, info, component, this));
                dialog.show(null);
            }
        }
    }
}
