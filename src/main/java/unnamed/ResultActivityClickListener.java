/*
 * A click asks SearchResultActivity to return to the main search page for the activity this
 * listener was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class ResultActivityClickListener implements View.OnClickListener {
	final SearchResultActivity activity;

	public ResultActivityClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SearchResultActivity.returnToMainPage(activity);
	}
}
