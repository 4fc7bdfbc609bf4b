/*
 * Renders the template_alias_theme.json alias style through StyleManager on a background thread
 * and returns no result.
 */
package unnamed;

import android.os.AsyncTask;

import com.tmall.stylekit.manager.StyleManager;

final class ThemeLoadTask extends AsyncTask<Void, Void, Void> {
	@Override
	protected Void doInBackground(Void... params) {
		StyleManager.getInstance().renderAssetsAliasStyle(
				"template_alias_theme.json");
		return null;
	}
}
