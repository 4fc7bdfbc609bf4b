/*
 * On cancel of a ConnectErrorDialog, logs the event and removes the dismiss and cancel listeners
 * from the object returned by access$000, if that object is non-null.
 */
package unnamed;

import android.content.DialogInterface;
import android.taobao.util.TaoLog;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorCancelListener
		implements DialogInterface.OnCancelListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorCancelListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		this.dialog = paramConnectErrorDialog;
	}

	@Override
	public void onCancel(DialogInterface paramDialogInterface)
	{
		Exist.b(Exist.a() ? 1 : 0);
		TaoLog.Logd("connectErrorDialog", "onCancelListener");
		// When access$000 returns null nothing is removed; the accessor is called again for each
		// step rather than cached.
		if (ConnectErrorDialog.access$000(this.dialog) != null)
		{
			ConnectErrorDialog.access$000(this.dialog).setOnDismissListener(null);
			ConnectErrorDialog.access$000(this.dialog).setOnCancelListener(null);
		}
	}
}
