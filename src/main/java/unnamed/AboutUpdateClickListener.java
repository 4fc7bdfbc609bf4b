/*
 * Forwards every click to the activity's updatePageTracker. The clicked view itself is not read.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;

public class AboutUpdateClickListener implements View.OnClickListener {
  final AboutActivity activity;

  public AboutUpdateClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.updatePageTracker();
  }
}
