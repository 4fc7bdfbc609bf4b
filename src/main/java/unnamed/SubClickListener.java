package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizDetailOrderNumberFragment;

/**
 * The minus button of the order number: one less, kept within the fragment's limits.
 */
public class SubClickListener implements View.OnClickListener {

    final BizDetailOrderNumberFragment fragment;

    public SubClickListener(BizDetailOrderNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setOrder(fragment.getOrder() - 1);
    }
}
