/*
 * Feeds the result of a guarantees-list request into a RightListFragment through two of the
 * fragment's static methods. Success stores result.result with the first and then calls the second
 * with true. Failure calls only the second, with false, and stores nothing.
 */
package unnamed;

import com.taobao.android.detail.kit.fragment.RightListFragment;
import com.taobao.android.detail.sdk.model.network.right.RightListModel;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @Description: 保障回调方法
 */

public class RightListCallback implements MtopCallback2 {

    final  RightListFragment fragment;

    public RightListCallback(RightListFragment rightListFragment){
        this.fragment = rightListFragment;
    }

    @Override
    public void onFailure(Object o) {
        this.handleRightListError((MtopResponse)o);
    }

    @Override
    public void onSuccess(Object o) {
        this.handleRightList((RightListModel)o);
    }


    public void handleRightList(RightListModel result) {
        // The list is stored before the true call, so that call runs with the new data in place.
        RightListFragment.access$002(this.fragment,result.result);
        RightListFragment.access$100(this.fragment, true);
    }

    public void handleRightListError(MtopResponse mtopResponse) {
        RightListFragment.access$100(this.fragment, false);
    }
}
