/*
 * Shows a small popup with a copy action above a tapped TextView. showAt records the view and
 * shades its background; a click on the copy action copies that view's text to the clipboard,
 * notifies the callback and dismisses, and any dismissal restores the view's background to white.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

@SuppressLint({"InflateParams", "RtlHardcoded"})
public class CopyPopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
	private ViewClickCallback callback;

	private TextView selectedView;

	private PopupWindow popupWindow;

	private Activity activity;

	public CopyPopupWindow(Activity context, ViewClickCallback callback) {
		activity = context;
		this.callback = callback;
		View contentView = activity.getLayoutInflater().inflate(R.layout.orderdetail_popwindow, null);
		// -2 is wrap content for both sizes; focusable so it takes touches first.
		popupWindow = new PopupWindow(contentView, -2, -2, true);
		popupWindow.setTouchable(true);
		// Outside touches dismiss it, and with a background drawable set the platform can detect
		// them.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.banner_round_normal));
		contentView.findViewById(R.id.tv_copy_text).setOnClickListener(this);
		popupWindow.setOnDismissListener(this);
	}

	public TextView getSelectedView() {
		return selectedView;
	}

	public void setSelectedView(TextView selectedView) {
		this.selectedView = selectedView;
	}

	public void dismissPopup() {
		popupWindow.dismiss();
	}

	public void showAt(View anchorView) {
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// The anchor must be a TextView or the cast throws.
		setSelectedView((TextView) anchorView);
		anchorView.setBackgroundColor(Color.parseColor("#dfe0e2"));
		int width = anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.order_detail_popwin_width);
		int height = anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.order_detail_popwin_height);
		// Centres the popup on the anchor and puts its bottom at the anchor's top; an anchor at x
		// 100, 300 wide, with a 200-wide popup gives x 150.
		popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
		        location[0] + (anchorView.getWidth() - width) / 2, location[1] - height);
	}

	@Override
	public void onClick(View view) {
		// Uses the view recorded by the last showAt.
		TextView selectedView = getSelectedView();
		if (selectedView != null) {
			CallAndCopyHelper.copyToClipboard(activity, selectedView.getText());
		}
		if(callback!=null){
		    callback.onViewClicked(view);
		}
		dismissPopup();
	}

	@Override
	public void onDismiss() {
		// Null before any showAt.
		if (selectedView != null) {
			selectedView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
		}
	}
}
