/*
 * Static helpers for the app's common UI pieces: spinner progress dialogs, toasts, a three-button
 * dialog, keyboard control, screen size and dp-to-pixel conversion, slide animations, and a
 * single-choice wheel picker dialog. Plain-text toasts and image-text toasts are kept in two
 * static fields, and showing one kind cancels the other, so at most one of them is on screen. The
 * dialog helpers inflate one shared layout, hide any title, content or button whose text is blank,
 * and send clicks to the caller's listeners through one dispatcher. Most helpers return null or
 * skip showing when the context is an Activity that is finishing.
 */
package com.taobao.cun.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.Cancelable;
import com.taobao.cun.ui.wheelview.ArrayWheelAdapter;
import com.taobao.cun.ui.wheelview.WheelView;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

public class UIHelper {

	/**
	 * One params object reused by every obtainFrameLayoutParams call, so its width and height are
	 * those of the latest call.
	 */
	private static FrameLayout.LayoutParams sharedFrameLayoutParams = new FrameLayout.LayoutParams(0,0);

	/**
	 * Back or outside taps cancel the pending request when one is given, then close the dialog;
	 * the dialog has no title and the standard loading message.
	 */
	public static NetworkProgressDialog showProgressDialog(Context context, final Cancelable cancelable) {
		return showProgressDialog(context, "", context.getString(R.string.dlg_loading), new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (cancelable != null) {
					cancelable.cancel();
				}
				dialog.dismiss();
			}
		});
	}

	private static AbsListView.LayoutParams listViewLayoutParams = new AbsListView.LayoutParams(0, 0);

	/**
	 * Same as the Cancelable overload, but cancels the given ApiExecutor when the user backs out.
	 */
	public static NetworkProgressDialog showProgressDialog(Context context, final ApiExecutor executor) {
		return showProgressDialog(context, "", context.getString(R.string.dlg_loading), new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (executor != null) {
					executor.cancel();
				}
				dialog.dismiss();
			}
		});
	}

	/**
	 * Builds a cancelable dialog and shows it unless the context is an Activity that is finishing;
	 * the dialog is returned in both cases, and an exception from show is only printed.
	 */
	public static NetworkProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message, DialogInterface.OnCancelListener cancelListener) {
		NetworkProgressDialog dialog = createProgressDialog(context, title, message, true, cancelListener);
		try {
			if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dialog;
	}

	/**
	 * Creates the dialog without showing it; cancelable drives both back-key and outside-touch
	 * canceling.
	 */
	public static NetworkProgressDialog createProgressDialog(Context context, CharSequence title, CharSequence message,
				boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		NetworkProgressDialog dialog = new NetworkProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		// With cancelable false the listener is dropped, as the dialog can't be canceled by the
		// user anyway.
		if (cancelable) {
			dialog.setOnCancelListener(cancelListener);
		}
		return dialog;
	}

	/**
	 * Null or already hidden dialogs are ignored; dismiss errors, for example a window that is
	 * already detached, are logged instead of thrown.
	 */
	public static void closeProgressDialog(ProgressDialog progress) {
		if (progress != null && progress.isShowing()) {
			try {
				progress.dismiss();
			} catch (IllegalArgumentException ex) {
				Logger.logError("closeProgress", ex.getMessage());
			} catch (Throwable t) {
				Logger.logErrorWithThrowable("closeProgress", "cerror", t);
			}
		}
	}

	/**
	 * Plain-text toast reused across calls; it is set to null whenever an image-text toast is
	 * shown, so the next text call builds a fresh one.
	 */
	private static Toast sharedToast = null;

	public static Toast showLongToast(Context context, String text) {
		return showToast(context, text, true);
	}

	public static Toast showShortToast(Context context, String text) {
		return showToast(context, text, false);
	}

	public static Toast showShortToast(Context context, int textRes) {
		return showToast(context, context.getString(textRes), false);
	}

	/**
	 * Both public text overloads end here with no gravity, which keeps whatever gravity an earlier
	 * call set on the shared toast.
	 */
	private static Toast showToast(Context context, String text, boolean longDuration) {
		return showToastWithGravity(context, text, null, longDuration);
	}

	/**
	 * Returns null for a null context, a null or blank text, or a finishing Activity.
	 */
	private static Toast showToastWithGravity(Context context, String text, Integer gravity, boolean longDuration) {
		if (context == null || StringUtil.isBlank(text)) {
			return null;
		}

		// A finishing Activity can't host new UI, so nothing is shown.
		if (context instanceof Activity && ((Activity)context).isFinishing()) {
			return null;
		}

		// Toasts are only built and shown on the main thread; called from another thread, nothing
		// is shown and the current shared toast, possibly null, is returned as is.
		if (Thread.currentThread() == context.getMainLooper().getThread()) {
			// The shared toast is built once and reused. Later calls replace its text and
			// duration, and its gravity when one is given.
			if (sharedToast == null) {
				sharedToast = Toast.makeText(context.getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			} else {
				sharedToast.setText(text);
				sharedToast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			}
			if (gravity != null) {
				sharedToast.setGravity(gravity, 0, 0);
			}
			// Cancel any image-text toast so the two toast kinds never show at once.
			if(imageTextToast!=null){
				imageTextToast.cancel();
				imageTextToast = null;
			}
			sharedToast.show();
		}
		// The same Toast instance is returned on every main-thread call, so callers holding it see
		// later text changes.
		return sharedToast;
	}

	private static final int TOAST_SUCCESS = 4;
	private static final int TOAST_NETWORK_UNVALIABLE = 1;
	private static final int TOAST_ERROR = 2;
	private static final int TOAST_INFO = 3;

	/**
	 * Image-text toast currently shown, replaced on each showImageTextToast call.
	 */
	private static Toast imageTextToast;

	/**
	 * Type 4 gives the success icon, 2 the error icon, 1 the network-unavailable icon and 3 the
	 * info icon; any other value shows nothing and returns null.
	 */
	public static Toast showTypedToast(Context context,int type ,String text){
		int imgResId = 0;
		Toast imgTxtToast = null;
		switch(type){
			case TOAST_SUCCESS:imgResId = R.drawable.toast_success;
								imgTxtToast = showImageTextToast(context,imgResId,text);
								break;
			case TOAST_ERROR:imgResId = R.drawable.toast_error;
								imgTxtToast = showImageTextToast(context,imgResId,text);
								break;
			case TOAST_NETWORK_UNVALIABLE:imgResId = R.drawable.network_unavailable_white;
								imgTxtToast = showImageTextToast(context,imgResId,text);
								break;
			case TOAST_INFO:imgResId = R.drawable.toast_info;
								imgTxtToast = showImageTextToast(context,imgResId,text);
								break;
		}
		return imgTxtToast ;
	}

	/** The detail bundle's name for showImageTextToast. */
	public static Toast showIconToast(Context context, int imgResId, String text) {
		return showImageTextToast(context, imgResId, text);
	}

	/**
	 * Returns null without showing anything for a null context or a call off the main thread.
	 */
	public static Toast showImageTextToast(Context context, int imgResId, String text){
		if(context == null || Thread.currentThread() != context.getMainLooper().getThread()){
			return null;
		}

		// Drop the shared text toast entirely so it can't overlap this one and is rebuilt on the
		// next text call.
		if (sharedToast != null){
			sharedToast.cancel();
			sharedToast = null;
		}
		if(imageTextToast != null){
			imageTextToast.cancel();
		}
		// Inflated with the application context, matching the toast itself, so the view holds no
		// Activity.
		View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_image_text_tip, null);
		ImageView img = (ImageView) view.findViewById(R.id.image_content);
		TextView txt = (TextView) view.findViewById(R.id.text_content);
		// A zero image id hides the icon and an empty text hides the label, so either part can be
		// left out.
		if(imgResId != 0){
			img.setImageResource(imgResId);
		}else{
			img.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(text)){
			txt.setText(text);
		}else{
			txt.setVisibility(View.GONE);
		}
		// Toast.makeText gives a toast with the right window settings; its default text view is
		// then replaced by the custom view, and it is centred on screen.
		imageTextToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		imageTextToast.setView(view);
		imageTextToast.setGravity(Gravity.CENTER, 0, 0);
		imageTextToast.show();
		return imageTextToast;
	}

	/**
	 * Rounds half away from zero: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, cut to 15; -3 dp
	 * gives -4.5 - 0.5 = -5.
	 */
	public static int toPixels(int dp, Resources r) {
		return (int) ( dp * r.getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
	}
	/**
	 * Always adds 0.5 before truncating, so negatives round toward zero: -3 dp at density 1.5
	 * gives -4.5 + 0.5 = -4, where toPixels gives -5.
	 */
	public static int dpToPx(Context context,float dp){
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/***
	 * Show a confirm dialog, with two options.
	 */
	public static Dialog showConfirmDialog(Context context, String title, String content, String leftText,
				View.OnClickListener leftListener, String right, View.OnClickListener rightListener) {
		return showCustomerDialog(context, title, content, leftText, leftListener, null, null, right, rightListener, null);
	}

	/**
	 * Show confirm dialog, with three options.
	 */
	public static Dialog showThreeButtonDialog(Context context, String title, String content, String leftText,
				View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String right,
				View.OnClickListener rightListener) {
		return showCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, right,
					rightListener, null);
	}
	
	
	/** The detail and update bundles' name for showCustomerDialog. */
	public static Dialog showDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String right,
			View.OnClickListener rightListener, DialogInterface.OnCancelListener l) {
		return showCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, right,
				rightListener, l);
	}

	public static Dialog showDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String right,
			View.OnClickListener rightListener, DialogInterface.OnCancelListener l, int gravity) {
		return showCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, right,
				rightListener, l, gravity);
	}

	public static Dialog showDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String right,
			View.OnClickListener rightListener, int gravity) {
		return showCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, right,
				rightListener, gravity);
	}

	/**
	 * Shows the shared three-button dialog; this overload leaves the content text's gravity as the
	 * layout sets it and always dismisses on a button click.
	 */
	public static Dialog showCustomerDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String right,
			View.OnClickListener rightListener, DialogInterface.OnCancelListener l) {

	// A finishing Activity returns null, so callers must handle a null dialog.
	if (context instanceof Activity && ((Activity)context).isFinishing()) {
		return null;
	}

	// Cancelable by back key and outside touch; the optional cancel listener runs in those cases
	// only, not on button clicks.
	final Dialog dialog = new Dialog(context, R.style.dialog3);

	dialog.setCancelable(true);
	dialog.setCanceledOnTouchOutside(true);
	dialog.setContentView(R.layout.ali_customer_dialog);
	if(l != null){
		dialog.setOnCancelListener(l);
	}
	

	if(StringUtil.isBlank(title)){
		dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
	}else{
		dialog.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
		((TextView)dialog.findViewById(R.id.dialog_title)).setText(title);
	}
	if(StringUtil.isBlank(content)){
		dialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
	}else{
		dialog.findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
		((TextView)dialog.findViewById(R.id.dialog_content)).setText(content);
	}
	
	final Button left = (Button)dialog.findViewById(R.id.dialog_left_button);
	final Button middle = (Button)dialog.findViewById(R.id.dialog_mid_button);
	final Button right2 = (Button)dialog.findViewById(R.id.dialog_right_button);
	left.setTag(1);
	middle.setTag(2);
	right2.setTag(3);

	// One listener serves all three buttons: it dismisses first, then calls the caller's listener
	// for the button whose view id matched, skipping a null listener.
	View.OnClickListener lr = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();

			int id = v.getId();
			if (id == R.id.dialog_left_button) {
				if(leftListener != null){
					leftListener.onClick(v);
				}
			} else if (id == R.id.dialog_mid_button) {
				if(middleListener != null){
					middleListener.onClick(v);
				}
			} else if (id == R.id.dialog_right_button) {
				if(rightListener != null){
					rightListener.onClick(v);
				}
			}
		}
	};

	// A button whose text is null, empty or whitespace is hidden and gets no click listener, so
	// passing no text for a button removes it.
	if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(leftText)){
		left.setVisibility(View.GONE);
	}else{
		left.setVisibility(View.VISIBLE);
		left.setText(leftText);
		left.setOnClickListener(lr);
	}

	if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(middleText)){
		middle.setVisibility(View.GONE);
	}else{
		middle.setVisibility(View.VISIBLE);
		middle.setText(middleText);
		middle.setOnClickListener(lr);
	}

	if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(right)){
		right2.setVisibility(View.GONE);
	}else{
		right2.setVisibility(View.VISIBLE);
		right2.setText(right);
		right2.setOnClickListener(lr);
	}

	// The dialog window is sized to 80% of the display width, for example 864 px on a 1080 px
	// display.
	Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
	WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	lp.width = (int)(display.getWidth() * 0.8);
	dialog.getWindow().setAttributes(lp);
	try {
		dialog.show();
	} catch(Exception e) {
		e.printStackTrace();
	}
	return dialog;
	}
	

	
	/**
	 * Hides the soft keyboard for the window that holds the given field.
	 */
	public static void hideKeyboard(Context context,EditText edit){
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	/**
	 * Waits 300 ms before forcing the keyboard open, likely giving the field time to attach and
	 * take focus; new Handler() posts to the calling thread's Looper, so the caller needs one, as
	 * the main thread has.
	 */
	public static void showKeyboard(final Context context, final EditText editText) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			}
		}, 300);
	}

	/**
	 * Get screen width.
	 */
	public static int getScreenWidth(Context context) {
		int[] ret = new int[2];
		getScreenSize(ret, context);
		return ret[0];
	}

	/**
	 * Get screen height.
	 */
	public static int getScreenHeight(Context context) {
		int[] ret = new int[2];
		getScreenSize(ret, context);
		return ret[1];
	}

	/**
	 * @param ret
	 *            an array whose length should be 2 at least, ret[0] represents
	 *            width info, and ret[1] represents height info
	 */
	public static void getScreenSize(int[] ret, Context context) {
		// An array that is null or shorter than two is left untouched.
		if (ret == null || ret.length < 2) {
			return;
		}

		// Zeros are written first, so a null context leaves 0 by 0 rather than stale values.
		ret[0] = 0;
		ret[1] = 0;
		if (context == null) {
			return;
		}

		WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
		Display display = wm.getDefaultDisplay();
		// Point-based getSize is used from API 13 on; older releases fall back to the separate
		// width and height getters.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point p = new Point();
			display.getSize(p);
			ret[0] = p.x;
			ret[1] = p.y;
		} else {
			ret[0] = display.getWidth();
			ret[1] = display.getHeight();
		}
	}

	/**
	 * Same dialog as the ten-argument version but with content gravity, cancel on outside touch
	 * and dismiss on click both on.
	 */
	public static Dialog showCustomerDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String rightText,
			View.OnClickListener rightListener, DialogInterface.OnCancelListener l, int gravity) {
		return createCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, rightText,
			rightListener, l, gravity, true, true);
	}
	
	/**
	 * The general dialog builder: outside-touch canceling and dismiss-on-click are chosen by the
	 * caller, and the dialog is shown before it is returned.
	 */
	public static Dialog createCustomerDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String rightText,
			View.OnClickListener rightListener, DialogInterface.OnCancelListener l, int gravity, boolean canceledOnTouchOutside, boolean dismissOnClick) {
		
		if (context instanceof Activity && ((Activity)context).isFinishing()) {
			return null;
		}

		// A non-Activity context is swapped for the current Activity from ProgressHelper, since a
		// Dialog needs an Activity window; with none available, null is returned.
		Activity activity = null;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			activity = ProgressHelper.getCurrentActivity();
		}

		if (activity == null) {
			return null;
		}

		final Dialog dialog = new Dialog(activity, R.style.dialog3);

		dialog.setCancelable(true);
		// Back-key canceling stays on in all cases; only outside-touch canceling follows the flag.
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setContentView(R.layout.ali_customer_dialog);
		if(l != null){
			dialog.setOnCancelListener(l);
		}


		if(StringUtil.isBlank(title)){
			dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
		}else{
			dialog.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
			((TextView)dialog.findViewById(R.id.dialog_title)).setText(title);
		}
		if(StringUtil.isBlank(content)){
			dialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
		}else{
			TextView contentTv = (TextView)dialog.findViewById(R.id.dialog_content);
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(content);
			// The gravity applies only to the content text, for example Gravity.LEFT for a long
			// message.
			contentTv.setGravity(gravity);
		}

		final Button left = (Button)dialog.findViewById(R.id.dialog_left_button);
		final Button middle = (Button)dialog.findViewById(R.id.dialog_mid_button);
		final Button right2 = (Button)dialog.findViewById(R.id.dialog_right_button);
		left.setTag(1);
		middle.setTag(2);
		right2.setTag(3);

		// Local name the click listener uses to reach the dialog it belongs to.
		Dialog clickDialog = dialog;
		View.OnClickListener lr = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// With dismissOnClick false the dialog stays open after a button click, so the
				// caller's listener must dismiss it when done.
				if (dismissOnClick) {
					clickDialog.dismiss();
				}

				int id = v.getId();
				if (id == R.id.dialog_left_button) {
					if(leftListener != null){
						leftListener.onClick(v);
					}
				} else if (id == R.id.dialog_mid_button) {
					if(middleListener != null){
						middleListener.onClick(v);
					}
				} else if (id == R.id.dialog_right_button) {
					if(rightListener != null){
						rightListener.onClick(v);
					}
				}
			}
		};

		if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(leftText)){
			left.setVisibility(View.GONE);
		}else{
			left.setVisibility(View.VISIBLE);
			left.setText(leftText);
			left.setOnClickListener(lr);
		}

		if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(middleText)){
			middle.setVisibility(View.GONE);
		}else{
			middle.setVisibility(View.VISIBLE);
			middle.setText(middleText);
			middle.setOnClickListener(lr);
		}

		if(com.taobao.cun.util.StringUtil.isEmptyOrWhitespace(rightText)){
			right2.setVisibility(View.GONE);
		}else{
			right2.setVisibility(View.VISIBLE);
			right2.setText(rightText);
			right2.setOnClickListener(lr);
		}

		// Width is 80% of the display width of the Activity that hosts the dialog.
		Display display = activity.getWindowManager().getDefaultDisplay();   
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  
		p.width = (int) (display.getWidth() * 0.8);   
		dialog.getWindow().setAttributes(p);
		try {
			dialog.show();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return dialog;
	}
	
	/**
	 * Variant with content gravity and no cancel listener, delegating with outside-touch canceling
	 * and dismiss-on-click turned on.
	 */
	public static Dialog showCustomerDialog(Context context, String title, String content, String leftText,
			View.OnClickListener leftListener, String middleText, View.OnClickListener middleListener, String rightText,
			View.OnClickListener rightListener, int gravity
	) {
		return showCustomerDialog(context, title, content, leftText, leftListener, middleText, middleListener, rightText,
			rightListener, null, gravity);
	}

	/**
	 * Slides down from one own height above its spot into place over 500 ms; the X offset stays 0.
	 */
	public static TranslateAnimation createSlideFromTopAnimation() {
		TranslateAnimation tranAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
		tranAnimation1.setDuration(500);
		return tranAnimation1;
	}

	/**
	 * Reverse of the slide-from-top: moves up from its place by its own height over 500 ms.
	 */
	public static TranslateAnimation createSlideToTopAnimation() {
		TranslateAnimation tranAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		tranAnimation1.setDuration(500);
		return tranAnimation1;
	}

	/**
	 * Slides up into place from one own height below over 500 ms.
	 */
	public static TranslateAnimation createSlideFromBottomAnimation() {
		TranslateAnimation tranAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		tranAnimation1.setDuration(500);
		return tranAnimation1;
	}

	/**
	 * Moves down out of place by one own height over 500 ms.
	 */
	public static TranslateAnimation createSlideToBottomAnimation() {
		TranslateAnimation tranAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		tranAnimation1.setDuration(500);
		return tranAnimation1;
	}

	/**
	 * Returns the single shared params object, not a new one, so a caller keeping it sees later
	 * calls' sizes; use it before the next call, on one thread.
	 */
	public static FrameLayout.LayoutParams obtainFrameLayoutParams(int width,int height) {
		sharedFrameLayoutParams.width = width;
		sharedFrameLayoutParams.height = height;
		return sharedFrameLayoutParams;
	}

	/**
	 * Null views are ignored; blank text hides the view, and non-blank text sets it and makes the
	 * view visible again.
	 */
	public static void setTextOrHide(TextView tv, String text) {
		if(tv != null) {
			if (StringUtil.isEmptyOrWhitespace(text)) {
				tv.setVisibility(View.GONE);
			}else {
				tv.setText(text);
				tv.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Shows a one-column wheel picker starting at selectedPosition and reports the chosen string
	 * on confirm; it has no cancel callback, so closing it by an outside tap reports nothing.
	 */
	public static void showSingleWheelDialog(Activity activity, final ArrayList<String> arrayList, int selectedPosition, final OnSelectListener listener) {
		final Dialog dialog = new Dialog(activity, R.style.dialog3);
		dialog.setContentView(R.layout.dialog_single_wheel_select);
		dialog.setCanceledOnTouchOutside(true);
		final WheelView wheelView = (WheelView) dialog.findViewById(R.id.select_zone);
		final ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(arrayList, 10);
		wheelView.setAdapter(adapter);
		// Wheel text size is 16 dp in pixels, for example 48 px at density 3.
		wheelView.TEXT_SIZE = UIHelper.toPixels(16, activity.getResources());
		wheelView.setCurrentItem(selectedPosition);
		dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An index outside the list, as with an empty list, gives the listener an empty
				// string instead of throwing.
				int selectedPosition = wheelView.getCurrentItem();
				if ( listener != null ){
					listener.onSelect((selectedPosition >= 0 && selectedPosition < arrayList.size()) ? arrayList.get(selectedPosition) : "");
				}
				dialog.dismiss();
			}
		});

		// The picker is 85% of the display width, for example 918 px on a 1080 px display.
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = (int) (display.getWidth() * 0.85);
		dialog.getWindow().setAttributes(p);
		dialog.show();
	}

	/**
	 * Receives the string picked in showSingleWheelDialog, or an empty string when no valid item
	 * was selected.
	 */
	public interface OnSelectListener {
		void onSelect(String result);
	}
}
