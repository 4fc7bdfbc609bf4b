/*
 * Asks for confirmation before wiping search history: a click opens a dialog whose confirm action
 * is a ConfirmClearListener built on this listener, which reads the activity back from it.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class ClearHistoryClickListener implements View.OnClickListener
{
	final SearchMainActivity activity;

	public ClearHistoryClickListener(SearchMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Only the confirm label is paired with a listener, and cancel and the other slots get
		// null, so history is cleared only when confirm is pressed.
		DialogHelper.showThreeButtonDialog(activity, activity.getString(R.string.delete_all_history_info), null,
		    activity.getString(R.string.cancel), null, null, null, activity.getString(R.string.confirm),
		    new ConfirmClearListener(this));
	}
}
