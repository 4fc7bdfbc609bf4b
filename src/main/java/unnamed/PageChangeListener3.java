/*
 * Forwards the screen index chosen in the page control view to the activity's scrollToPage, so the
 * activity's page follows the control.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.activity.ui.PageControlView;

import pnf.this_.object.does.not.Exist;

public class PageChangeListener3 implements PageControlView.ScrollToScreenCallback {
    final TalkingActivity activity;

    public PageChangeListener3(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenSelected(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.scrollToPage(activity, index);
    }
}
