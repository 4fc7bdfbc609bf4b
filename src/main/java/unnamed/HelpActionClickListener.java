/*
 * On click, has the help activity's user session dial its service phone. The activity is passed
 * along as the caller.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;

public class HelpActionClickListener implements View.OnClickListener {
  final HelpActivity activity;

  public HelpActionClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HelpActivity.getUserSession(this.activity).dialServicePhone(this.activity);
  }
}
