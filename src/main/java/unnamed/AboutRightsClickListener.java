/*
 * On click, asks AboutActivity.startPage to open a fixed web address. The page title is the
 * about_right string, resolved from the held activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;

public class AboutRightsClickListener implements View.OnClickListener {
  final AboutActivity activity;

  public AboutRightsClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AboutActivity.startPage(
        this.activity,
        this.activity.getString(AppResources6.StringRes.about_right),
        "http://www.portal.example/market/bqxxh5.php");
  }
}
