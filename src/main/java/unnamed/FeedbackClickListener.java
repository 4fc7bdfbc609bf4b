/*
 * Delegates a tap to PersonalCenterBundle.openPage, which opens the "feedback" page against the
 * fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class FeedbackClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public FeedbackClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 意见反馈点击事件监听处理
     *
     * @param v 点击控件，此处不需要使用
     */
    @Override
    public void onClick(View v) {
        PersonalCenterBundle.getInstance().openPage(fragment.getActivity(), "feedback");
    }
}
