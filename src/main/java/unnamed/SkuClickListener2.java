/*
 * Click handler for the SKU fragment. It reads the fragment's activity, passes true to
 * BizDetailSkuFragment.access$002, and then passes the activity to access$100.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizDetailSkuFragment;

public class SkuClickListener2 implements View.OnClickListener {

    final BizDetailSkuFragment fragment;

    public SkuClickListener2(BizDetailSkuFragment bizDetailSkuFragment) {
        fragment = bizDetailSkuFragment;
    }

    public void onClick(View button) {
        // Read before the calls below; it is null if the fragment is detached.
        FragmentActivity activity = fragment.getActivity();
        BizDetailSkuFragment.access$002(fragment, true);
        BizDetailSkuFragment.access$100(fragment, activity);
    }
}
