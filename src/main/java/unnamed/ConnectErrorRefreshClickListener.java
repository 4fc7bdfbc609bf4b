/*
 * Refresh click handler: stops the dialog first, then calls refresh on the object from access$100,
 * the reverse of the back click listener's order.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorRefreshClickListener
		implements View.OnClickListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorRefreshClickListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		dialog = paramConnectErrorDialog;
	}

	@Override
	public void onClick(View paramView)
	{
		Exist.b(Exist.a() ? 1 : 0);
		this.dialog.stop();
		ConnectErrorDialog.access$100(this.dialog).refresh();
	}
}
