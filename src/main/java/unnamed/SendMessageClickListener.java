/*
 * Click handler that runs the search again for the activity's current keyword, passing a message
 * with what code 2 from the activity's result handler and 0 as the last argument.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchResultActivity;

public class SendMessageClickListener implements View.OnClickListener {
  final SearchResultActivity activity;

  public SendMessageClickListener(SearchResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    SearchResultActivity.requestSearch(activity, SearchResultActivity.getResultHandler(activity).obtainMessage(2),
        SearchResultActivity.getKeyword(activity), 0);
  }
}
