/*
 * Click handler that forwards every click to BizDetailFragment.access$100 with the fragment it was
 * built with; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizDetailFragment;

public class DetailFragmentClickListener implements View.OnClickListener {

    final BizDetailFragment fragment;

    public DetailFragmentClickListener(BizDetailFragment bizDetailFragment) {
        fragment = bizDetailFragment;
    }

    public void onClick(View view) {
        BizDetailFragment.access$100(fragment);
    }
}
