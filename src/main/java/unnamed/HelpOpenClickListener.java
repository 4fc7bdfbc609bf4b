/*
 * On click, starts the intent returned by the help activity's user session buildHotlineDialIntent,
 * so the dialer opens with the hotline.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;

public class HelpOpenClickListener implements View.OnClickListener {
  final HelpActivity activity;

  public HelpOpenClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.startActivity(HelpActivity.getUserSession(this.activity).buildHotlineDialIntent());
  }
}
