/*
 * Click handler that closes the search result screen's filter popup, fetching the popup from the
 * activity through a static accessor each time it fires.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class DismissPopupClickListener implements View.OnClickListener {
  final SearchResultActivity activity;

  public DismissPopupClickListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    SearchResultActivity.getFilterPopup(activity).dismiss();
  }
}
