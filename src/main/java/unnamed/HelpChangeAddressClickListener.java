/*
 * Sends a click on the help screen to the "changeaddress" destination through
 * PersonalCenterBundle.navigate, with no extra arguments.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;

public class HelpChangeAddressClickListener implements View.OnClickListener {
  final HelpActivity activity;

  public HelpChangeAddressClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PersonalCenterBundle.getInstance().navigate(
        this.activity, "changeaddress", null);
  }
}
