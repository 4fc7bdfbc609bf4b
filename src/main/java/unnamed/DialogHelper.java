/*
 * Static helpers for common UI pieces: progress dialogs, toasts, three-button dialogs, slide
 * animations, dp-to-pixel conversion, soft keyboard control and screen size. Text toasts reuse one
 * static Toast and image toasts use a second static field; each kind cancels the other before
 * showing, and both fields are touched only on the main thread. The three-button dialogs fill a
 * shared layout, hide empty parts and attach one listener object that dismisses the dialog and
 * forwards the click by button id. Methods that set a dialog width or read the display cast the
 * context to Activity, so they need an Activity context.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.cun.network.BaseProxy;

/**
 * 对话框、Toast 等通用界面组件
 */
public class DialogHelper {
	/**
	 * Single text toast shared by every text call. It is built on the first call; later calls set
	 * its text, duration and position.
	 */
	private static Toast mainToast;
	/**
	 * Gravity and y offset the shared text toast had when it was built. A later call that gives no
	 * gravity restores them.
	 */
	private static int mainToastGravity;
	private static int mainToastYOffset;
	/**
	 * Image-and-text toast from showImageTextToast. A text toast cancels and clears it before
	 * showing.
	 */
	private static Toast customToast;

	private static AbsListView.LayoutParams listLayoutParams = new AbsListView.LayoutParams(0, 0);
	/**
	 * One shared instance returned by obtainLayoutParams.
	 */
	private static LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, 0);

	/**
	 * 显示一个进度对话框（支持取消加载）
	 * 
	 * @param callback
	 *            加载回调，取消对话框时被取消
	 */
	public static MultiCancelProgressDialog showLoadingDialog(Context context, BaseProxy.Param callback) {
		// Empty title, loading text from resources and a cancelable dialog whose cancel handler
		// first cancels the callback and then dismisses.
		return showProgressDialog(context, "", context.getString(R.string.dlg_loading), new LoadingCancelListener(callback));
	}

	/**
	 * 显示对话框 :可自定义标题和文本，可自定义取消接口
	 */
	public static MultiCancelProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message,
			DialogInterface.OnCancelListener listener) {
		MultiCancelProgressDialog pd = createProgressDialog(context, title, message, true, listener);

		try {
			// For an Activity that is finishing the dialog is returned without being shown. A
			// failure in show() is printed and the unshown dialog is still returned.
			if (context != null && context instanceof Activity) {
				if (!((Activity) context).isFinishing()) {
					pd.show();
				}
			} else {
				pd.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return pd;
		}

		return pd;
	}

	/**
	 * 显示一个进度对话框（不可取消，内容不变化）
	 */
	public static ProgressDialog showSimpleProgressDialog(Context context, CharSequence title, CharSequence message) {
		// Not cancelable and no cancel listener. Unlike showProgressDialog, this does not check
		// whether an Activity is finishing before show().
		ProgressDialog pd = createProgressDialog(context, title, message, false, null);

		try {
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			return pd;
		}

		return pd;
	}

	/**
	 * 创建（不显示）一个进度对话框
	 * 
	 * @param listener
	 *            仅在 cancelable 为 true 时设置
	 */
	public static MultiCancelProgressDialog createProgressDialog(Context context, CharSequence title, CharSequence message,
			boolean cancelable, DialogInterface.OnCancelListener listener) {
		MultiCancelProgressDialog pd = new MultiCancelProgressDialog(context);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setTitle(title);
		pd.setMessage(message);
		pd.setCancelable(cancelable);
		// A listener passed with cancelable false is ignored.
		if (cancelable) {
			pd.setOnCancelListener(listener);
		}
		return pd;
	}

	public static void dismissProgressDialog(ProgressDialog pd) {
		// Only a non-null dialog that is showing is dismissed. An IllegalArgumentException is
		// logged by its message; any other Throwable is logged with its stack trace.
		if (pd != null && pd.isShowing()) {
			try {
				pd.dismiss();
			} catch (IllegalArgumentException e) {
				LogUtils2.error("closeProgress", e.getMessage());
			} catch (Throwable cerror) {
				LogUtils2.errorWithThrowable("closeProgress", "cerror", cerror);
			}

		}
	}

	/**
	 * 居中显示长提示
	 * 
	 * @param text
	 *            显示文本
	 */
	public static Toast showCenteredToast(Context context, String text) {
		return showToastWithGravity(context, text, Gravity.CENTER, true);
	}

	/**
	 * 显示长提示
	 * 
	 * @param text
	 *            显示文本
	 */
	public static Toast showLongToast(Context context, String text) {
		return showToastWithDuration(context, text, true);
	}

	/**
	 * 显示短提示
	 * 
	 * @param text
	 *            显示文本
	 */
	public static Toast showShortToast(Context context, String text) {
		return showToastWithDuration(context, text, false);
	}

	/**
	 * 显示资源文件中的字符串短提示，文本设为 context.getString(resId).
	 */
	public static Toast showResourceToast(Context context, int resId) {
		return showToastWithDuration(context, context.getString(resId), false);
	}

	private static Toast showToastWithDuration(Context context, String text, boolean longDuration) {
		return showToastWithGravity(context, text, null, longDuration);
	}

	private static Toast showToastWithGravity(Context context, String text, Integer gravity, boolean longDuration) {
		// Returns null, with nothing shown, for a null context or empty text, and below for a
		// finishing Activity.
		if (context == null || StringUtils2.isEmpty(text)) {
			return null;
		}

		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		}

		// Off the main thread nothing is shown, and the current shared toast, which may be null,
		// is returned unchanged.
		if (Thread.currentThread() == context.getMainLooper().getThread()) {
			if (mainToast == null) {
				// The application context keeps this static toast from holding on to an Activity.
				// Its default position is kept for later calls that give no gravity.
				mainToast = Toast.makeText(context.getApplicationContext(), text, longDuration ? Toast.LENGTH_LONG
						: Toast.LENGTH_SHORT);
				mainToastGravity = mainToast.getGravity();
				mainToastYOffset = mainToast.getYOffset();
				// On the first build a given gravity is applied with zero offsets, after the
				// default position has been saved.
				if (gravity != null) {
					mainToast.setGravity(gravity, 0, 0);
				}
			} else {
				mainToast.setText(text);
				// Example: showCenteredToast sets CENTER with offsets 0,0; a following
				// showShortToast passes null gravity, so the saved gravity and y offset are put
				// back.
				mainToast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
				// A call without gravity puts back the position the toast was built with.
				mainToast.setGravity(gravity != null ? gravity : mainToastGravity, 0, gravity != null ? 0 : mainToastYOffset);
			}

			// Clearing the image toast stops both toasts from being shown at once.
			if (customToast != null) {
				customToast.cancel();
				customToast = null;
			}

			mainToast.show();
		}
		return mainToast;
	}

	/**
	 * 显示带图片文字toast，仅在主线程显示
	 * 
	 * @param context
	 *            为null时不显示
	 * @param resId
	 *            为0，不显示图片
	 */
	public static Toast showImageTextToast(Context context, int resId, String toastTitle) {
		if (context == null) {
			return null;
		}

		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		}

		if (Thread.currentThread() == context.getMainLooper().getThread()) {
			// The text toast is dropped and not just cancelled, so the next text call rebuilds it
			// and records its default position again.
			if (mainToast != null) {
				mainToast.cancel();
				mainToast = null;
			}

			if (customToast != null) {
				customToast.cancel();
			}

			Context applicationContext = context.getApplicationContext();
			LayoutInflater inflater = LayoutInflater.from(applicationContext);
			// Inflated with the application context and no parent, because the view becomes the
			// toast's own view below.
			View toastLayout = inflater.inflate(R.layout.toast_image_text_tip, null);

			ImageView tipImage = (ImageView) toastLayout.findViewById(R.id.image_content);
			TextView tipTextView = (TextView) toastLayout.findViewById(R.id.text_content);

			// resId 0 hides the image and an empty title hides the text; if both apply, the toast
			// shows an empty layout.
			if (resId != 0) {
				tipImage.setImageResource(resId);
			} else {
				tipImage.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(toastTitle)) {
				tipTextView.setText(toastTitle);
			} else {
				tipTextView.setVisibility(View.GONE);
			}

			// makeText with empty text only supplies a Toast, whose view setView then replaces
			// with the inflated layout.
			customToast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT);
			customToast.setView(toastLayout);
			customToast.setGravity(Gravity.CENTER, 0, 0);
			customToast.show();
			return customToast;
		}
		// Unlike the text toasts, a call off the main thread returns null.
		return null;
	}

	// 转换dpTopx
	public static int dpToPx(int dp, Resources resources) {
		// Adds 0.5 with the sign of dp, so the cast rounds half away from zero: dp 10 at density
		// 1.5 gives 15.5, so 15; dp -3 gives -5.0, so -5.
		float scale = (dp >= 0 ? 0.5f : -0.5f) + dp * resources.getDisplayMetrics().density;
		return (int) scale;
	}

	public static int floatDpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Always adds 0.5 before the cast: dp 1.5 at density 2 gives 3.5, so 3.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 显示对话框.此对话框使用通用layout文件， 使用3个按钮，标题和内容都可选(支持自定义点击事件) <br>
	 * 支持自定义对话框弹出和点击事件(点击后自动销毁);否则点击关闭对话框。
	 * 
	 * @param title
	 *            可以为空或空字符串
	 * @param content
	 *            可以为空或空字符串
	 * @param btnLeftText
	 *            可以为空或空字符串
	 * @param onClickLeftListener
	 *            可以为null
	 * @param btnMidText
	 *            可以为空或空字符串
	 * @param onClickMidListener
	 *            可以为null
	 * @param btnRightText
	 *            可以为空或空字符串
	 * @param onClickRightListener
	 *            可以为null
	 */
	public static Dialog showThreeButtonDialog(Context context, String title, String content, String btnLeftText,
			View.OnClickListener onClickLeftListener, String btnMidText, View.OnClickListener onClickMidListener,
			String btnRightText, View.OnClickListener onClickRightListener) {
		// Passes a null cancel listener, so no cancel listener and no outside-touch setting are
		// applied.
		return showCancelableThreeButtonDialog(context, title, content, btnLeftText, onClickLeftListener, btnMidText,
				onClickMidListener, btnRightText, onClickRightListener, null);
	}

	/**
	 * 显示可点外部关闭的对话框.此对话框使用通用layout文件， 使用3个按钮，标题和内容都可选(支持自定义点击事件)
	 * <br>
	 * 支持自定义对话框弹出和点击事件(点击后自动销毁);否则点击关闭对话框。
	 * 
	 * @param title
	 *            可以为空或空字符串
	 * @param content
	 *            可以为空或空字符串
	 * @param btnLeftText
	 *            可以为空或空字符串
	 * @param onClickLeftListener
	 *            可以为null
	 * @param btnMidText
	 *            可以为空或空字符串
	 * @param onClickMidListener
	 *            可以为null
	 * @param btnRightText
	 *            可以为空或空字符串
	 * @param onClickRightListener
	 *            可以为null
	 * @param cancelListener
	 *            不为null时可点外部关闭
	 */
	public static Dialog showCancelableThreeButtonDialog(Context context, String title, String content, String btnLeftText,
			View.OnClickListener onClickLeftListener, String btnMidText, View.OnClickListener onClickMidListener,
			String btnRightText, View.OnClickListener onClickRightListener, DialogInterface.OnCancelListener cancelListener) {
		// A finishing Activity gets null and no dialog is created.
		if (context != null && context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		}

		final Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.ali_customer_dialog);

		// Outside-touch closing and the cancel listener are set only when a listener is given.
		if (cancelListener != null) {
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnCancelListener(cancelListener);
		}

		// Title and content are hidden by isEmpty, but buttons by isBlank, so whitespace-only text
		// still shows a title yet hides a button.
		if (StringUtils2.isEmpty(title)) {
			dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
		} else {
			dialog.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
			((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		}

		if (StringUtils2.isEmpty(content)) {
			dialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
		} else {
			dialog.findViewById(R.id.dialog_content).setVisibility(View.VISIBLE);
			((TextView) dialog.findViewById(R.id.dialog_content)).setText(content);
		}

		Button btnLeft = (Button) dialog.findViewById(R.id.dialog_left_button);
		Button btnMid = (Button) dialog.findViewById(R.id.dialog_mid_button);
		Button btnRight = (Button) dialog.findViewById(R.id.dialog_right_button);

		// One listener serves all three buttons; it tells them apart by their layout ids.
		DialogButtonListener onClickListener = new DialogButtonListener(dialog, onClickLeftListener, onClickMidListener,
				onClickRightListener);

		// A hidden button gets no click listener.
		if (StringUtils2.isBlank(btnLeftText)) {
			btnLeft.setVisibility(View.GONE);
		} else {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText(btnLeftText);
			btnLeft.setOnClickListener(onClickListener);
		}

		if (StringUtils2.isBlank(btnMidText)) {
			btnMid.setVisibility(View.GONE);
		} else {
			btnMid.setVisibility(View.VISIBLE);
			btnMid.setText(btnMidText);
			btnMid.setOnClickListener(onClickListener);
		}

		if (StringUtils2.isBlank(btnRightText)) {
			btnRight.setVisibility(View.GONE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText(btnRightText);
			btnRight.setOnClickListener(onClickListener);
		}
		// Dialog width is 80% of the display width, for example 1080 px gives 864. The cast
		// requires an Activity context.
		Activity a = (Activity) context;
		Display d = a.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (d.getWidth() * 0.8);
		dialog.getWindow().setAttributes(lp);
		// A failure in show() is printed and the dialog is still returned.
		try {
			dialog.show();

		} catch (Exception ex) {
			ex.printStackTrace();
			return dialog;
		}

		return dialog;
	}

	/**
	 * 
	 * 类似于showThreeButtonDialog,只是内容显示的Gravity可以由用户自己设置
	 * 
	 * @param gravity
	 *            内容文本的Gravity
	 */
	public static Dialog showGravityDialog(Context context, String title, String content, String btnLeftText,
			View.OnClickListener onClickLeftListener, String btnMidText, View.OnClickListener onClickMidListener,
			String btnRightText, View.OnClickListener onClickRightListener, int gravity) {
		// Same as showCancelableGravityDialog with a null cancel listener.
		return showCancelableGravityDialog(context, title, content, btnLeftText, onClickLeftListener, btnMidText,
				onClickMidListener, btnRightText, onClickRightListener, null, gravity);
	}

	/**
	 * 显示从底部弹出、按钮竖直排列的三按钮对话框，可点外部关闭;点击任一按钮后关闭对话框。
	 * 
	 * @param onClickLeftListener
	 *            可以为null
	 * @param onClickMidListener
	 *            可以为null
	 * @param onClickRightListener
	 *            可以为null
	 */
	@SuppressWarnings("deprecation")
	public static Dialog showAlertButtonDialog(Context context, String btnLeftText, View.OnClickListener onClickLeftListener,
			String btnMidText, View.OnClickListener onClickMidListener, String btnRightText,
			View.OnClickListener onClickRightListener) {
		// The cast needs an Activity; the display width later becomes the layout's minimum width.
		Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Back and outside touches cancel this dialog.
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(true);

		// Each button gets the id that AlertButtonListener routes on. All three are always added,
		// even with null or empty text, unlike the layout-based dialogs.
		AlertButtonListener onClickListener = new AlertButtonListener(alertDialog, onClickLeftListener,
				onClickMidListener, onClickRightListener);

		Button btnLeft = new Button(context);
		btnLeft.setId(R.id.dialog_left_button);
		btnLeft.setText(btnLeftText);
		btnLeft.setOnClickListener(onClickListener);

		Button btnMid = new Button(context);
		btnMid.setId(R.id.dialog_mid_button);
		btnMid.setText(btnMidText);
		btnMid.setOnClickListener(onClickListener);

		Button btnRight = new Button(context);
		btnRight.setId(R.id.dialog_right_button);
		btnRight.setText(btnRightText);
		btnRight.setOnClickListener(onClickListener);

		layout.addView(btnLeft, params);
		layout.addView(btnMid, params);
		layout.addView(btnRight, params);
		layout.setMinimumWidth(d.getWidth());

		Window window = alertDialog.getWindow();
		// The window gravity puts the dialog at the bottom of the screen.
		window.setGravity(Gravity.BOTTOM);
		// If show() throws, the content is still set and the dialog returned.
		try {
			alertDialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// 内容视图需在 show() 之后设置
		window.setContentView(layout);
		return alertDialog;
	}

	/**
	 * Same steps as showCancelableThreeButtonDialog, plus the content gravity, with
	 * ThreeButtonDialogListener handling clicks.
	 */
	public static Dialog showCancelableGravityDialog(Context context, String title, String content, String btnLeftText,
			View.OnClickListener onClickLeftListener, String btnMidText, View.OnClickListener onClickMidListener,
			String btnRightText, View.OnClickListener onClickRightListener, DialogInterface.OnCancelListener cancelListener,
			int gravity) {
		if (context != null && context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return null;
			}
		}

		final Dialog dialog = new Dialog(context, R.style.dialog3);
		dialog.setContentView(R.layout.ali_customer_dialog);

		if (cancelListener != null) {
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnCancelListener(cancelListener);
		}

		if (StringUtils2.isEmpty(title)) {
			dialog.findViewById(R.id.dialog_title).setVisibility(View.GONE);
		} else {
			dialog.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
			((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		}

		if (StringUtils2.isEmpty(content)) {
			dialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
		} else {
			TextView textView = (TextView) dialog.findViewById(R.id.dialog_content);
			textView.setVisibility(View.VISIBLE);
			textView.setText(content);
			// The gravity is applied only when there is content to show.
			textView.setGravity(gravity);
		}

		Button btnLeft = (Button) dialog.findViewById(R.id.dialog_left_button);
		Button btnMid = (Button) dialog.findViewById(R.id.dialog_mid_button);
		Button btnRight = (Button) dialog.findViewById(R.id.dialog_right_button);

		ThreeButtonDialogListener onClickListener = new ThreeButtonDialogListener(dialog, onClickLeftListener,
				onClickMidListener, onClickRightListener);

		if (StringUtils2.isBlank(btnLeftText)) {
			btnLeft.setVisibility(View.GONE);
		} else {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setText(btnLeftText);
			btnLeft.setOnClickListener(onClickListener);
		}

		if (StringUtils2.isBlank(btnMidText)) {
			btnMid.setVisibility(View.GONE);
		} else {
			btnMid.setVisibility(View.VISIBLE);
			btnMid.setText(btnMidText);
			btnMid.setOnClickListener(onClickListener);
		}

		if (StringUtils2.isBlank(btnRightText)) {
			btnRight.setVisibility(View.GONE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setText(btnRightText);
			btnRight.setOnClickListener(onClickListener);
		}

		Activity a = (Activity) context;
		Display d = a.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (d.getWidth() * 0.8);
		dialog.getWindow().setAttributes(lp);
		try {
			dialog.show();

		} catch (Exception ex) {
			ex.printStackTrace();
			return dialog;
		}

		return dialog;
	}

	/**************************** 通用资源下载进度对话框 ********************************/
	/**
	 * 创建数据加载对话框（不显示）
	 * 
	 * @param cancelListener
	 *            可以为null，此时对话框可取消，点击取消关闭对话框
	 */
	public static DownloadProgressDialog showResourceDialog(Context context, int title, int maxProgress,
			View.OnClickListener cancelListener) {
		// Built and sized here but not shown; the caller must show it.
		DownloadProgressDialog dialog = new DownloadProgressDialog(context, R.style.dialog3);
		dialog.setTitle(title);
		dialog.setMaxProgress(maxProgress);

		// With a listener the dialog is not cancelable and that listener is handed to
		// setCancelListener. Without one it is cancelable and the cancel click just dismisses it
		// through DismissClickListener.
		if (cancelListener != null) {
			dialog.setCancelable(false);
			dialog.setCancelListener(cancelListener);
		} else {
			dialog.setCancelable(true);
			dialog.setCancelListener(new DismissClickListener(dialog));
		}
		// Width is 80% of the display width, which needs an Activity context.
		Activity a = (Activity) context;
		Display d = a.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (d.getWidth() * 0.8);
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	/**************************** 一些动画效果 ********************************/
	/**
	 * 自顶部滑入动画
	 */
	public static TranslateAnimation slideInFromTopAnimation() {
		// The y start of -1 relative to self is one full view height above the final spot; it
		// slides down to 0 in 500 ms.
		TranslateAnimation slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		slideInAnimation.setDuration(500);
		return slideInAnimation;
	}

	/**
	 * 向顶部滑出动画
	 */
	public static TranslateAnimation slideOutToTopAnimation() {
		// Moves from 0 to one view height above, over 500 ms.
		TranslateAnimation slideOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1f);
		slideOutAnimation.setDuration(500);
		return slideOutAnimation;
	}

	/**
	 * 自底部滑入动画
	 */
	public static TranslateAnimation slideInFromBottomAnimation() {
		// Starts one view height below, at 1 relative to self, and slides up to 0 over 500 ms.
		TranslateAnimation slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		slideInAnimation.setDuration(500);
		return slideInAnimation;
	}

	/**
	 * 向底部滑出动画
	 */
	public static TranslateAnimation slideOutToBottomAnimation() {
		// Moves from 0 to one view height below, over 500 ms.
		TranslateAnimation slideOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f);
		slideOutAnimation.setDuration(500);
		return slideOutAnimation;
	}

	/**************************** 视图布局通用参数函数 *********************************/

	/**
	 * 返回一个重复使用的LinearLayout.LayoutParams， 可以作为addView的参数，如：
	 * 
	 * <code>addView(childView,DialogHelper.obtainLayoutParams(200,200))</code>
	 */
	public static LinearLayout.LayoutParams obtainLayoutParams(int width, int height) {
		// Every call changes and returns the same object, so the width and height from an earlier
		// call are overwritten.
		linearLayoutParams.width = width;
		linearLayoutParams.height = height;
		return linearLayoutParams;
	}

	/**
	 * 给TextView设置文字,若给定文字为空串则隐藏视图
	 */
	public static void setTextOrHide(TextView view, String text) {
		if (view != null) {
			// A null view is ignored; blank text hides the view, other text sets it and makes it
			// visible.
			if (StringUtils2.isBlank(text)) {
				view.setVisibility(View.GONE);
			} else {
				view.setText(text);
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	/**************************** 显示和隐藏键盘 *********************************/
	public static void hideKeyboard(Context context, EditText mEditText) {
		InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides through the EditText's window token, with no flags.
		mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

	public static void showKeyboard(Context mContext, EditText mEditText) {
		// The Handler is bound to the calling thread's Looper; ShowKeyboardTask2 runs there after
		// 300 ms.
		new Handler().postDelayed(new ShowKeyboardTask2(mContext, mEditText), 300);
	}

	/****************************** 获取手机屏幕的尺寸 ***********************************/
	public static int getScreenWidth(Context context) {
		// Both getters allocate a two-slot array, so a null context yields 0.
		int size[] = new int[2];
		fillScreenSize(size, context);
		return size[0];
	}

	public static int getScreenHeight(Context context) {
		int size[] = new int[2];
		fillScreenSize(size, context);
		return size[1];
	}

	public static void fillScreenSize(int outsize[], Context context) {
		// An array that is null or shorter than two is left untouched. Otherwise both slots are
		// zeroed first, so a null context returns 0,0.
		if (outsize == null || outsize.length < 2) {
			return;
		}
		outsize[0] = outsize[1] = 0;

		if (context == null) {
			return;
		}

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		/**** 获取屏幕尺寸 ****/
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			outsize[0] = size.x;
			outsize[1] = size.y;
		} else {
			outsize[0] = display.getWidth();
			outsize[1] = display.getHeight();
		}
	}
}
