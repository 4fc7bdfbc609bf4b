/*
 * Opens IntroductionActivity when clicked, using the held AboutActivity both as the intent's
 * context and as the activity that starts it. The clicked view is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;
import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;

public class AboutIntroductionClickListener implements View.OnClickListener {
  final AboutActivity activity;

  public AboutIntroductionClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.activity, IntroductionActivity.class);
    this.activity.startActivity(intent);
  }
}
