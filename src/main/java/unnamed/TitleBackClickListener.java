/*
 * Back button handler for a text title fragment: records a "back" button click with TBS, then
 * finishes the fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.fragment.TextTitleFragment;
import com.taobao.statistic.TBS;

public class TitleBackClickListener implements View.OnClickListener {
    final TextTitleFragment fragment;

    public TitleBackClickListener(TextTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        TBS.Page.buttonClicked("back");

        this.fragment.getActivity().finish();
    }
}
