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

	/**
	 * Logout happens only on confirm; cancel just dismisses. The dialog uses the fragment's
	 * activity, so the fragment must be attached.
	 */
	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				fragment.getActivity());
		dialog.setMessage(fragment.getString(Resources4.string.confirm_logout));
		dialog.setTitle(fragment.getString(Resources4.string.warn));
		// 如果点击确定 有LogoutConfirmListener的引用 是处理注销信息
		dialog.setPositiveButton(
				fragment.getString(Resources4.string.ok),
				new LogoutConfirmListener(this));
		dialog.setNegativeButton(
				fragment.getString(Resources4.string.cancel),
				new LogoutCancelListener(this));
		dialog.create().show();
	}
}
