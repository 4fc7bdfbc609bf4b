/*
 * Click listener for a ConnectErrorDialog that ignores the clicked view and only calls
 * ConnectErrorDialog.access$200 with the stored dialog, so all behavior lives in that call.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.connecterrordialog.ConnectErrorDialog;

import pnf.this_.object.does.not.Exist;

public class ConnectErrorExtraClickListener
		implements View.OnClickListener
{
	final ConnectErrorDialog dialog;
	public ConnectErrorExtraClickListener(ConnectErrorDialog paramConnectErrorDialog)
	{
		this.dialog = paramConnectErrorDialog;
	}

	@Override
	public void onClick(View paramView)
	{
		Exist.b(Exist.a() ? 1 : 0);
		ConnectErrorDialog.access$200(this.dialog);
	}
}
