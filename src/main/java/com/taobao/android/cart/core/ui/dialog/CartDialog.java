/*
 * Builds a cart-styled android.app.Dialog around the inflated cart_dialog_frame_layout and offers
 * setters for icon, message, custom content and OK/cancel buttons. The constructor inflates the
 * layout and finds its child views. If any step throws, a fresh Dialog is created and some view
 * fields may stay null; the setters start with null checks and return early. show sets the content
 * view, opens the dialog and installs a cancel listener that forwards to the callback given to
 * setOnCancelListener. dismiss removes that listener before closing. The showing flag is consulted
 * by isShowing only when dialog is null.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.R;

/**
 *
 * 介绍: 购物车自定义的Dialog
 */
public class CartDialog{

	protected Context context;
	/**
	 * Set by show even when Dialog.show threw, and cleared by dismiss.
	 */
	private boolean showing = false; 
	public boolean isShowing() {
		return (dialog!=null)?dialog.isShowing():showing;
	}

	/**
	 * Not attached to the Dialog directly; show installs a wrapper that calls it.
	 */
	private DialogInterface.OnCancelListener cancelCallback;
	private View.OnClickListener cancelListener;
	private View.OnClickListener okListener;

	private View contentView;
	private RelativeLayout buttonsBackground;
	private Button neutralButton;
	private Button okButton;
	private Button cancelButton;
	private LinearLayout buttonsLayout;
	private RelativeLayout customContentLayout;
	private TextView contentMessageView;
	private ImageView iconView;
	private TextView titleView;
	private Dialog dialog;

	public CartDialog(Activity activity) {
		this(activity, 0, null, null, null);
	}

	private CartDialog(Activity activity, int iconResId, String title, String message, View customView) {
		this(activity, iconResId, title, message, customView, false);
	}

	/**
	 * Icon, title, message and custom view are applied at once. A 0 icon or null text leaves that
	 * part as the layout defines it. hasNoPadding zeroes the frame's padding.
	 */
	public CartDialog(Activity activity, int iconResId, String title, String message, View customView, boolean hasNoPadding) {
		this.context = activity.getApplicationContext();
		try{
			dialog = new Dialog(activity, R.style.CartDialog);
			contentView = View.inflate(activity.getApplicationContext(), R.layout.cart_dialog_frame_layout, null);
			if (hasNoPadding) {
				contentView.setPadding(0, 0, 0, 0);
			}
			// find ui component
			this.iconView = (ImageView) this.contentView.findViewById(R.id.TBDialog_icon);
			this.contentMessageView = (TextView) this.contentView.findViewById(R.id.TBDialog_content_message);
			this.customContentLayout = (RelativeLayout) this.contentView.findViewById(R.id.TBDialog_content_coustom);
			this.buttonsBackground = (RelativeLayout) this.contentView.findViewById(R.id.TBDialog_buttons_bg);
			this.buttonsLayout = (LinearLayout) this.contentView.findViewById(R.id.TBDialog_buttons);
			this.neutralButton = (Button) this.contentView.findViewById(R.id.TBDialog_buttons_Neutral);
			this.okButton = (Button) this.contentView.findViewById(R.id.TBDialog_buttons_OK);
			this.cancelButton = (Button) this.contentView.findViewById(R.id.TBDialog_buttons_Cancel);
			setIcon(iconResId);
			setTitle(title);
			setMessage(message);
			setCustomView(customView);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
					// A key with a repeat count above zero is consumed, so a held key acts only on
					// its first press. The first press keeps default handling.
					if (event.getRepeatCount() > 0) {
						return true;
					}
					return false;
				}
			});
		}catch (Exception ex){
			// If inflation failed, contentView is still null and show does nothing.
			dialog = new Dialog(activity, R.style.CartDialog);
			ex.printStackTrace();
		}
	}

	public void setIcon(int iconResId) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		// 0 means no icon, and the icon view keeps its layout visibility.
		if ((iconResId == 0) || (this.iconView == null)) {
			return;
		}
		this.iconView.setVisibility(View.VISIBLE);
		this.iconView.setImageResource(iconResId);

	}

	public void setTitle(String title) {
		if ((title == null) || (this.titleView == null)) {
			return;
		}
		this.titleView.setText(title);
	}

	public void setMessage(CharSequence message) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		if ((message == null) || (this.contentMessageView == null)) {
			return;
		}
		this.contentMessageView.setVisibility(View.VISIBLE);
		this.contentMessageView.setText(message);

	}

	public void setCustomView(View view) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		// The custom view takes the message's place: the message text is hidden and any earlier
		// custom view removed, so at most one is shown.
		if ((view == null) || (this.contentMessageView == null) || (this.customContentLayout == null)) {
			return;
		}
		this.contentMessageView.setVisibility(View.GONE);
		this.customContentLayout.removeAllViews();
		this.customContentLayout.addView(view);
	}

	public void setCustomView(View view, RelativeLayout.LayoutParams layoutParams) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		if ((view == null) || (this.contentMessageView == null) || (this.customContentLayout == null)) {
			return;
		}
		this.contentMessageView.setVisibility(View.GONE);
		this.customContentLayout.removeAllViews();
		this.customContentLayout.addView(view, layoutParams);
	}

	public void setOkButtonText(CharSequence text) {
		if ((this.buttonsLayout == null) || (this.okButton == null) || (this.buttonsBackground == null)) {
			return;
		}
		this.okButton.setText(text);
	}

	public void setOkListener(View.OnClickListener clickListener) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		if ((this.buttonsLayout == null) || (this.okButton == null) || (this.buttonsBackground == null)) {
			return;
		}
		this.buttonsLayout.setVisibility(View.VISIBLE);
		// Adds bottom padding of one button height, 44dp, to the custom content area.
		this.customContentLayout.setPadding(0, 0, 0, getButtonHeightPx());
		this.buttonsBackground.setVisibility(View.VISIBLE);
		this.okButton.setVisibility(View.VISIBLE);
		this.okListener = clickListener;
		this.okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog closes first and the caller's listener runs after. A null listener
				// still closes it.
				dismiss();
				if (okListener != null) {
					okListener.onClick(view);
				}
			}
		});
	}

	public void setCancelButtonText(CharSequence text) {
		if ((this.buttonsLayout == null) || (this.okButton == null) || (this.buttonsBackground == null)) {
			return;
		}
		this.cancelButton.setText(text);
	}

	public void setCancelListener(View.OnClickListener clickListener) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		if ((this.buttonsLayout == null) || (this.cancelButton == null) || (this.buttonsBackground == null)) {
			return;
		}
		this.customContentLayout.setPadding(0, 0, 0, getButtonHeightPx());
		this.buttonsBackground.setVisibility(View.VISIBLE);
		this.buttonsLayout.setVisibility(View.VISIBLE);
		this.cancelButton.setVisibility(View.VISIBLE);
		this.cancelListener = clickListener;
		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the OK button, the dialog closes here only after a non-null listener has
				// run.
				if (cancelListener != null) {
					cancelListener.onClick(view);
					dismiss();
				}
			}
		});
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		this.cancelCallback = cancelListener;
		// Passing null also removes any listener already on the dialog. A non-null callback only
		// takes effect through show.
		if ((cancelListener == null) && (this.dialog!=null)) {
			this.dialog.setOnCancelListener(null);
		}
	}

	public void show() {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		if (this.dialog != null && this.contentView != null) {
			// Runs on every show, setting the same inflated view again.
			this.dialog.setContentView(contentView);
			try {
				this.dialog.show();
			} catch (Exception ex) {
			}
			// Set even if Dialog.show threw, because that exception is swallowed.
			showing = true;
			// The listener removes itself on the first cancel, so each show reports at most one
			// cancel.
			this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
					if (cancelCallback != null) {
						cancelCallback.onCancel(dialogInterface);
					}
					dialog.setOnCancelListener(null);
				}
			});
		}
	}

	public void dismiss() {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		// Does nothing unless show has run since the last dismiss.
		if (this.dialog != null && showing) {
			dialog.setOnCancelListener(null);
			try {
				this.dialog.dismiss();
			} catch (Exception ex) {
			}
			showing = false;
		}
	}

	private int getButtonHeightPx() {
		dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
		DisplayMetrics metrics = new DisplayMetrics();
		// Reads the display density through the dialog window, so dialog must be non-null.
		this.dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Float density = Float.valueOf(metrics.density);
		if (density.floatValue() <= 0.0F) {
			density = Float.valueOf(1.0F);
		}

		// Converts 44dp to pixels, with a non-positive density treated as 1. For example, density
		// 3.0 gives 132 px and 1.5 gives 66.
		return (int) (44.0F * density.floatValue());
	}

}
