package unnamed;

import android.view.View;

import com.taobao.cun.bundle.detail.fragment.BizDetailOrderNumberFragment;

/**
 * The plus button of the order number: one more, kept within the fragment's limits.
 */
public class AddClickListener implements View.OnClickListener {

    final BizDetailOrderNumberFragment fragment;

    public AddClickListener(BizDetailOrderNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setOrder(fragment.getOrder() + 1);
    }
}
