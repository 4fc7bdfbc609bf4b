/*
 * Click handler that leaves the search results by asking SearchBundle to open the home page route
 * with tab index 0.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class GoHomeClickListener implements View.OnClickListener {
  final SearchResultActivity activity;

  public GoHomeClickListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SearchBundle.getInstance().openPage(activity, "home?tabIndex=0");
  }
}
