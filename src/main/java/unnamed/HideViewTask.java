/*
 * Runnable that hides the result list's tip view with a slide-out-to-bottom animation; the
 * visibility check makes it a no-op when the tip is already hidden, so running it twice does
 * nothing more.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class HideViewTask implements Runnable {
  final SearchResultActivity activity;

  public HideViewTask(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (SearchResultActivity.getListTipView(activity).getVisibility() == View.VISIBLE) {
      SearchResultActivity.getListTipView(activity).startAnimation(DialogHelper.slideOutToBottomAnimation());
      SearchResultActivity.getListTipView(activity).setVisibility(View.GONE);
    }
  }
}
