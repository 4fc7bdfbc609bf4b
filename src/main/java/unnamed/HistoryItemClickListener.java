/*
 * Runs a search when a history row is tapped, reading that row's text from the activity's query
 * items and handing it to the activity's search.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class HistoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SearchMainActivity activity;

  public HistoryItemClickListener(SearchMainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    int index = position;
    // Positions at or beyond the query list size are ignored; with 3 items, a tap at position 3
    // does nothing.
    if (index < SearchMainActivity.getQueryItems(activity).size()) {
      String query = SearchMainActivity.QueryItem.getText((SearchMainActivity.QueryItem)SearchMainActivity.getQueryItems(activity).get(index));
      SearchMainActivity.search(activity, query); }
  }
}
