/*
 * Sends a click on the introduction screen to the "changeaddress" destination through
 * PersonalCenterBundle.navigate, passing no extra arguments.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.IntroductionActivity;

public class IntroductionChangeAddressClickListener implements View.OnClickListener {
  final IntroductionActivity activity;

  public IntroductionChangeAddressClickListener(IntroductionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PersonalCenterBundle.getInstance().navigate(
        this.activity, "changeaddress", null);
  }
}
