/*
 * Runs when the filter popup closes and restyles the activity's filter menu CheckBox to show
 * whether any filter is in effect: orange text with the selected arrow if one is, gray text with
 * the normal arrow if not.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
  final SearchResultActivity activity;

  public FilterPopupDismissListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    if (SearchResultActivity.hasActiveFilter(activity)) {
      SearchResultActivity.getFilterMenuCheckbox(activity).setTextColor(activity.getResources().getColor(R.color.content_orange));
      Drawable icon =
          activity.getResources().getDrawable(R.drawable.filter_selected_arrow);
      SearchResultActivity.getFilterMenuCheckbox(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    } else {
      SearchResultActivity.getFilterMenuCheckbox(activity).setTextColor(activity.getResources().getColor(R.color.content_gray));
      Drawable icon = activity.getResources().getDrawable(R.drawable.filter_normal_arrow);
      SearchResultActivity.getFilterMenuCheckbox(activity).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }
    // Unchecked in both cases, so the menu toggle reads as closed once the popup is gone.
    SearchResultActivity.getFilterMenuCheckbox(activity).setChecked(false);
  }
}
