/*
 * On click, starts the dial intent that the help activity's user session builds from the number
 * held in the telephone_help_e string resource.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;

public class HelpCallClickListener implements View.OnClickListener {
  final HelpActivity activity;

  public HelpCallClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.startActivity(
        HelpActivity.getUserSession(this.activity).buildDialIntent(
            this.activity.getString(AppResources6.StringRes.telephone_help_e)));
  }
}
