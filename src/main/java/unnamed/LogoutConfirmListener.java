/*
 * Handles the OK button of the logout dialog. When the fragment has a handler, it builds message
 * 3002 for that handler and hands it to the MessageSink service. It then logs a quit click and
 * shows a loading progress dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

// LogoutConfirmListener 和LogoutCancelListener 是用来处理注销的信息 和登陆没半毛钱关系
class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutClickListener owner;// 这个是对LogoutClickListener的引用

	LogoutConfirmListener(LogoutClickListener owner) {
		this.owner = owner;
	}

	/**
	 * If the fragment's handler is null, the click has no effect beyond the dialog closing.
	 */
	@Override
	// 这里处理注销时的逻辑 交给MessageSink 去发送消息
	public void onClick(DialogInterface dialog, int which) {

		// 消息传递到MyInformationFragment

		if (MyInformationFragment.getHandler(owner.fragment) != null) {
			// obtainMessage makes the fragment's handler the message's target.
			Message message = MyInformationFragment.getHandler(owner.fragment)
					.obtainMessage(3002);
			PersonalCenterBundle.getInstance().getService(MessageSink.class)// 这里是发送注销的消息
					.dispatchMessage(message);

			TBS.Adv.ctrlClicked(CT.Button, "quit");
			// The progress dialog is stored on the fragment through setProgressDialog, so it
			// outlives this listener.
			MyInformationFragment.setProgressDialog(
					owner.fragment,
					DialogHelper.showSimpleProgressDialog(
							owner.fragment.getActivity(), "",
							owner.fragment.getString(AppResources6.StringRes.dlg_loading)));// 显示progressDialog
		}
	}
}
