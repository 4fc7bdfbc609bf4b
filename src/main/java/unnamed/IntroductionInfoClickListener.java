/*
 * Refreshes the introduction screen's title view from the user session on each click. The session
 * is read again for each of the three setters, so the values reflect its state at click time.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;

public class IntroductionInfoClickListener implements View.OnClickListener {
  final IntroductionActivity activity;

  public IntroductionInfoClickListener(IntroductionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    IntroductionActivity.getTitleView(this.activity).setHasAddress(
        IntroductionActivity.getUserSession(this.activity).isCallEnabled());
    IntroductionActivity.getTitleView(this.activity).setUserName(
        IntroductionActivity.getUserSession(this.activity).getUserId());
    // The mobile flag is the negation of StringUtils.isEmpty on the hotline. An empty hotline
    // shows as having no mobile.
    IntroductionActivity.getTitleView(this.activity).setHasMobile(
        !StringUtils.isEmpty(IntroductionActivity.getUserSession(this.activity).getHotline()));
  }
}
