/*
 * On click, starts the intent returned by the introduction activity's user session
 * buildHotlineDialIntent, which opens the dialer with the hotline.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;

public class IntroductionOpenClickListener implements View.OnClickListener {
  final IntroductionActivity activity;

  public IntroductionOpenClickListener(IntroductionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.startActivity(
        IntroductionActivity.getUserSession(this.activity).buildHotlineDialIntent());
  }
}
