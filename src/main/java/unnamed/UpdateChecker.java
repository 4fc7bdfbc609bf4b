package unnamed;

import android.app.Activity;

/**
 * Service for checking available update.
 */
public interface UpdateChecker {

	/**
	 * Check available update in the background.
	 * @param activity the activity that shows the dialogs.
	 * @param verbose whether to show the latest-version message.
	 */
	public void checkUpdate(Activity activity, boolean verbose);

}
