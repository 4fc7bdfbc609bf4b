/*
 * Handles the logout button by building and showing a confirmation dialog with a title, a message,
 * and OK and Cancel buttons. Each button gets its own listener, and both listeners receive this
 * object so they can reach the fragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

// 这个类处理注销 生成一个AlertDialog
// 同时这个Listener是针对logout的 注销的登陆交给了LogoutConfirmListener
public class LogoutClickListener implements View.OnClickListener {
	final MyInformationFragment fragment;

	public LogoutClickListener(MyInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The fragment's activity serves as the dialog's context, so the fragment must be attached
		// when clicked.
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				fragment.getActivity());
		dialog.setMessage(fragment.getString(AppResources6.StringRes.confirm_logout));
		dialog.setTitle(fragment.getString(AppResources6.StringRes.warn));
		// 如果点击确定 有LogoutConfirmListener的引用 是处理注销信息
		dialog.setPositiveButton(
				fragment.getString(AppResources6.StringRes.ok),
				new LogoutConfirmListener(this));
		dialog.setNegativeButton(
				fragment.getString(AppResources6.StringRes.cancel),
				new LogoutCancelListener(this));
		// A new dialog is built and shown on every click.
		dialog.create().show();
	}
}
