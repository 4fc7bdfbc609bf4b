/*
 * On dismiss, calls ConnectErrorDialog.access$300, then removes the dismiss and cancel listeners
 * from the access$000 object when it is non-null.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorDismissListener
		implements DialogInterface.OnDismissListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorDismissListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		this.dialog = paramConnectErrorDialog;
	}

	@Override
	public void onDismiss(DialogInterface paramDialogInterface)
	{
		Exist.b(Exist.a() ? 1 : 0);
		// This call runs first, and it runs even when access$000 returns null.
		ConnectErrorDialog.access$300(this.dialog);
		if (ConnectErrorDialog.access$000(this.dialog) != null)
		{
			ConnectErrorDialog.access$000(this.dialog).setOnDismissListener(null);
			ConnectErrorDialog.access$000(this.dialog).setOnCancelListener(null);
		}
	}
}
