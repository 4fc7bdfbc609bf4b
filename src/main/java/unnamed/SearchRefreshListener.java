/*
 * Pull-to-refresh callback that asks the search result activity to request its data again, passing
 * true and a null second argument.
 */
package unnamed;

import com.taobao.order.ui.list.OrderSearchResultActivity;

/**
 * 重新加载 列表事件
 */
public class SearchRefreshListener implements PullToRefresh.RefreshCallback {

	final OrderSearchResultActivity activity;

	public SearchRefreshListener(OrderSearchResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.requestData(true, null);
	}

}
