/*
 * Full-width popup laid over an activity below a top inset, used for server responses that
 * isErrorResponse flags. Construction with an activity builds the PopupWindow, computes the
 * insets, inflates the refresh layout and applies the limit view. A null activity leaves the popup
 * unbuilt and showDialog does nothing. showDialog sizes and shows the popup, hideDialog reapplies
 * the limit view and dismisses it, and a refresh click hides it before calling the
 * RefreshCallback. scheduleRefresh reruns updateLimitView five seconds later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 显示服务端非正常状态的弹出框
 */
public class ErrorPopupView extends FrameLayout {
    private static final int ONGOING_WAIT_TIME = 5000;

    private static final int LIMIT_STATE_DISABLED = 3;

    private static final int LIMIT_STATE_ENALBED = 4;

    public static final int DIALOG_TYPE_FULL = 1;

    Bitmap first;

    Bitmap last;

    ImageView mImageView;

    /**
     * 当前dialog显示的字符信息.
     */
    private TextView mErrorDescription;

    private TextView mActionButton;

    private ProgressBar mProgressBar;

    private TextView mRefreshView;

    private int mLimitState = 0;

    private Activity activity;

    /**
     * Any value other than DIALOG_TYPE_FULL, including this default, reserves bottomPadding below
     * the popup.
     */
    private int dialogType = 2;

    private View anchor;

    private int topPadding;

    private int bottomPadding;

    // 是否开启了限流
    private boolean isLimitEnabled = false;

    private PopupWindow dialog;

    public ErrorPopupView(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    /**
     * 判断错误码是否为420、499或599。
     */
    public static boolean isErrorCode(String retcode) {
        // Comparison is exact text: "420" matches, while "0420" or " 420" does not. Null and empty
        // give false.
        if (!TextUtils.isEmpty(retcode) && (retcode.equals("420")
                || retcode.equals("499") || retcode.equals("599"))) {
            return true;
        } else {
            return false;
        }
    }

    private void init() {
        if (activity != null) {
            // The popup hosts this view as its content and is later shown against the activity's
            // decor view.
            dialog = new PopupWindow(ErrorPopupView.this);
            anchor = activity.getWindow().getDecorView();
            dialog.setContentView(ErrorPopupView.this);
            dialog.setOnDismissListener(new ErrorPopupDismissListener(this));

            // The top inset is 48dp plus the status bar. For example, 144px plus 72px at density 3
            // gives 216px.
            topPadding = DialogHelper.floatDpToPx(activity, 48) + getStatusBarHeight();
            bottomPadding = DialogHelper.floatDpToPx(activity, 44);
            initDefaultView(activity);
            updateLimitView();
        }
    }

    private int getStatusBarHeight() {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    final void updateLimitView() {
        // Acts only with limiting on and an activity present. It then enables and restyles the
        // action button, shows the limit text and hides the progress bar.
        if (isLimitEnabled && activity != null) {
            mLimitState = LIMIT_STATE_DISABLED;
            mActionButton.setEnabled(true);
            mActionButton.setBackgroundResource(R.drawable.shape_button_limit_enalbe);
            mActionButton.setTextColor(getResources().getColor(R.color.C_white));
            mErrorDescription.setText(R.string.limit_enable);

            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 定义回调接口，通知外部的刷新操作.
     *
     */
    public interface RefreshCallback {
        /**
         * 由外部实现该方法，进行刷新.
         */
        public void onRefresh();
    }

    RefreshCallback refreshListener;

    public void showDialog(int dialogType) {
        if (activity != null) {
            this.dialogType = dialogType;
            // While the limit state is enabled, showing is replaced by a delayed refresh and the
            // popup is not opened.
            if (mLimitState == LIMIT_STATE_ENALBED && isLimitEnabled) {
                scheduleRefresh(mActionButton);
            } else {
                // Height is the screen height minus topPadding, and also minus bottomPadding
                // unless the type is full. For example, 1920 − 216 = 1704, or 1704 − 132 = 1572.
                int height = dialogType == DIALOG_TYPE_FULL ? DialogHelper
                        .getScreenHeight(getContext()) - topPadding : DialogHelper
                        .getScreenHeight(getContext()) - topPadding - bottomPadding;

                dialog.setHeight(height);
                dialog.setWidth(DialogHelper.getScreenWidth(activity));
                try {
                    // Shown at the top, offset down by topPadding. Exceptions from showing are
                    // swallowed, so a failed show is silent.
                    dialog.showAtLocation(anchor, Gravity.TOP, 0, topPadding);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    public void showDialog() {
        showDialog(this.dialogType);
    }

    public void hideDialog() {
        // The limit view is reapplied before dismissing, and dismissing fires
        // ErrorPopupDismissListener.
        updateLimitView();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }

    private void initDefaultView(Context context) {
        if (activity != null) {
            inflate(context, R.layout.limit_default_view, this);
            mRefreshView = (TextView) this.findViewById(R.id.limit_default_refresh_view);
            mRefreshView.setOnClickListener(new ErrorRefreshClickListener(this));
        }
    }

    protected void scheduleRefresh(View animation) {
        Log.e("", "into--[startTime]");
        // A new Handler on each call posts to the calling thread's looper, so repeated calls each
        // queue their own task.
        Handler handler = new Handler();
        Runnable r = new DelayedRefreshTask(this);
        handler.postDelayed(r, ONGOING_WAIT_TIME);
    }

    public void setDialogType(int type) {
        this.dialogType = type;
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        this.refreshListener = listener;
    }

    public static boolean isErrorResponse(MtopResponse response) {
        // The response code is compared as text, so 420 becomes "420". An API-locked result also
        // counts as an error.
        return response != null && (isErrorCode(String.valueOf(response.getResponseCode())) || response.isApiLockedResult());
    }
}
