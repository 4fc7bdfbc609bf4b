/*
 * Refreshes the help screen's title view from the user session on each click. It copies three
 * things: whether calling is enabled, the user id, and whether a hotline exists.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.HelpActivity;

public class HelpInfoClickListener implements View.OnClickListener {
  final HelpActivity activity;

  public HelpInfoClickListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HelpActivity.getTitleView(this.activity).setHasAddress(
        HelpActivity.getUserSession(this.activity).isCallEnabled());
    HelpActivity.getTitleView(this.activity).setUserName(
        HelpActivity.getUserSession(this.activity).getUserId());
    // The mobile flag is the negation of StringUtils.isEmpty on the hotline. An empty hotline
    // therefore clears the flag.
    HelpActivity.getTitleView(this.activity).setHasMobile(
        !StringUtils.isEmpty(HelpActivity.getUserSession(this.activity).getHotline()));
  }
}
