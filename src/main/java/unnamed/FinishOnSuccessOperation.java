/*
 * Presenter operation that, when its request's data loads, tells the order list to refresh and
 * then finishes the current activity, sending the refresh while the activity still serves as
 * context.
 */
package unnamed;

import android.app.Activity;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class FinishOnSuccessOperation extends OrderPresenter {

    public FinishOnSuccessOperation(AbsFragment presentee) {
        super(presentee);
    }

    @Override
    protected void onDataLoaded(BasicInfo info, MtopResponse response, List<MainCell> nativeMainCells,
            PageComponent component) {

        BroadcastHelper.refreshOrderList(fragment.getActivity());
        Activity activity = fragment.getActivity();
        activity.finish();
    }
}
