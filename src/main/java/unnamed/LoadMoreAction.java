/*
 * LoadMoreListener that asks the search result activity to fetch its next page when the load-more
 * row is shown.
 */
package unnamed;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class LoadMoreAction implements LoadMoreListener {
  final SearchResultActivity activity;

  public LoadMoreAction(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    SearchResultActivity.loadNextPage(activity);
  }
}
