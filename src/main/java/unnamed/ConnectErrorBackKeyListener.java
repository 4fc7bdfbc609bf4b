/*
 * Handles key events for a ConnectErrorDialog: a first back-key press dismisses the access$000
 * object when there is one and calls goBack on the access$100 object.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.util.TaoLog;
import android.view.KeyEvent;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorBackKeyListener
		implements DialogInterface.OnKeyListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorBackKeyListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		this.dialog = paramConnectErrorDialog;
	}

	@Override
	public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
	{
		Exist.b(Exist.a() ? 1 : 0);
		// Missing or repeated key events are consumed
		boolean mged = true;
		// Key code 4 is KeyEvent.KEYCODE_BACK; only its first ACTION_DOWN is acted on and returns
		// true.
		if ((paramKeyEvent != null) && (paramKeyEvent.getRepeatCount() <= 0)) {
			if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)
					&& (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
			{
				if (ConnectErrorDialog.access$000(this.dialog) != null) {
					try {
						ConnectErrorDialog.access$000(this.dialog).dismiss();
					} catch (Exception localException) {
						// a failed dismiss does not stop the back navigation
					}
				}
				TaoLog.Logd("ConnectErrorDialog", "ConnectorErrorDialog");
				ConnectErrorDialog.access$100(this.dialog).goBack();
			}
			else {
				// Returning false lets the system handle other keys and back-key ACTION_UP events.
				mged = false;
			}
		}
		return mged;
	}
}
