/*
 * Back-button click handler for a ConnectErrorDialog: it calls goBack on the object returned by
 * ConnectErrorDialog.access$100, then stops the dialog.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorBackClickListener
		implements View.OnClickListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorBackClickListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		dialog = paramConnectErrorDialog;
	}

	/**
	 * goBack runs before stop, the reverse of the refresh listener's order.
	 */
	@Override
	public void onClick(View paramView)
	{
		Exist.b(Exist.a() ? 1 : 0);
		ConnectErrorDialog.access$100(this.dialog).goBack();
		this.dialog.stop();
	}
}
