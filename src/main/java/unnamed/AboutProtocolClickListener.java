/*
 * On click, asks AboutActivity.startPage to open a fixed web address. The page title is the
 * about_protocol string, resolved from the held activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AboutActivity;

public class AboutProtocolClickListener implements View.OnClickListener {
  final AboutActivity activity;

  public AboutProtocolClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AboutActivity.startPage(
        this.activity,
        this.activity.getString(AppResources6.StringRes.about_protocol),
        "http://www.portal.example/market/bqxk.php");
  }
}
