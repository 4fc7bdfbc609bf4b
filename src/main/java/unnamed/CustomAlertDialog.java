/*
 * Subclasses AlertDialog to expose a public Builder subclass that takes a context and a theme
 * resource id.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class CustomAlertDialog extends AlertDialog {

	protected CustomAlertDialog() {
		super(null);
	}

	public static class CustomAlertDialogBuilder extends Builder {

		public CustomAlertDialogBuilder(Context context, int themeResId) {
			super(context, themeResId);
		}
	}
}
