/*
 * On click, has the introduction activity's user session dial its service phone. The activity is
 * passed as the caller.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;

public class IntroductionActionClickListener implements View.OnClickListener {
  final IntroductionActivity activity;

  public IntroductionActionClickListener(IntroductionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    IntroductionActivity.getUserSession(this.activity).dialServicePhone(this.activity);
  }
}
