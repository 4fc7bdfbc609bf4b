/*
 * Cancels the dialog it is attached to and does nothing else. The quick phrase options listener
 * uses it as the negative button of the delete confirmation.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

	class CancelDialogClickListener implements DialogInterface.OnClickListener {
		final QuickPhraseOptionsDialogListener owner;

		CancelDialogClickListener(QuickPhraseOptionsDialogListener owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Exist.b(Exist.a() ? 1 : 0);
			dialog.cancel();
		}
	}
