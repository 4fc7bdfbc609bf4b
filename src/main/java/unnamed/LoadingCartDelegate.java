/*
 * Decorates another CartDelegate so an item load can show, and later clear, a loading indicator.
 * Each loadItem wraps the caller's RequestHandler in a RetryRequestHandler whose delegate is this
 * wrapper. When the response arrives, clearItemState therefore runs here before the original
 * handler is notified, and a retry reissues the load through this wrapper again. The indicator
 * kind comes from resolveStatusCode: a shared ProgressDialog, a progress bar inside the view's
 * network-error layout, or the wrapped delegate's own handling. Every other method forwards
 * unchanged.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import pnf.this_.object.does.not.Exist;

public class LoadingCartDelegate implements CartDelegate {
    /**
     * The wrapped implementation that performs the real loads and receives every forwarded call.
     */
    private final CartDelegate delegate;
    /**
     * Created lazily on the first dialog-mode show and reused afterwards; onCartReset drops it.
     */
    private ProgressDialog dialog;

    public LoadingCartDelegate(CartDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void loadItem(Context context, StatusItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only a visible StatusItem gets an indicator before the load; an invisible one still
        // loads, but without updateItemState.
        if (item.getVisible()) {
            updateItemState(context, item, view);
        }
        // The wrapper must be built before delegating so the response passes through
        // RetryRequestHandler, which clears the indicator and can offer a retry.
        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, ShopItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, PromoItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, BundleItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Bundle items always request an indicator; the status code from resolveStatusCode decides
        // whether anything appears.
        updateItemState(context, item, view);

        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, CouponItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, VoucherItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // Voucher items, like bundle items, always request an indicator before loading.
        updateItemState(context, item, view);

        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void loadItem(Context context, GiftItem item, RequestHandler callback, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        callback = new RetryRequestHandler(this, callback, item, view);
        delegate.loadItem(context, item, callback, view);
    }

    @Override
    public void setTrackParam(String key, String value) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.setTrackParam(key, value);
    }

    @Override
    public String formatLabel(String key, int localStatus, int onlineStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        return delegate.formatLabel(key, localStatus, onlineStatus);
    }

    @Override
    public void onCartReset(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // A showing dialog is dismissed before the reference is cleared, and the next showLoading
        // creates a new dialog.
        dismissLoading();
        dialog = null;
        delegate.onCartReset(context);
    }

    @Override
    public void updateItemState(Context context, CartItem item, View trigger) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null item does nothing, and a status code outside 0 to 2, such as -1, matches no
        // branch.
        if (item != null) {
            int statusCode = resolveStatusCode(item);

            // 0: progress dialog, 1: inline progress bar, 2: handled by the wrapped delegate
            if (statusCode == 2) {
                delegate.updateItemState(context, item, trigger);
            } else if (statusCode == 0) {
                showLoading(context);
            } else if (statusCode == 1) {
                showErrorLayout(context, trigger);
            }
        }

    }

    @Override
    public void clearItemState(Context context, CartItem item, View trigger) {
        Exist.b(Exist.a() ? 1 : 0);

        if (item != null) {
            // The code is recomputed rather than remembered, so clearing matches the earlier show
            // only while the item's flags and the store's modes are unchanged.
            int statusCode = resolveStatusCode(item);

            if (statusCode == 2) {
                delegate.clearItemState(context, item, trigger);
            } else if (statusCode == 0) {
                dismissLoading();
            } else if (statusCode == 1) {
                hideErrorLayout(trigger);
            }
        }

    }

    /**
     * Picks the indicator kind from the store's settings. A StatusItem with checked false and
     * visible true returns getVisibleItemLoadingMode(). One with both flags false returns
     * getLoadingMode(), and so does any item that is not a StatusItem.
     */
    private int resolveStatusCode(CartItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        CartManager.getStore().getLoadingMode();

        int statusCode;

        if (item instanceof StatusItem) {

            StatusItem cacheItem = (StatusItem) item;

            // checked items get no loading indicator at all
            statusCode = cacheItem.getChecked() ? -1
                    : cacheItem.getVisible() ? CartManager.getStore().getVisibleItemLoadingMode()
                    : CartManager.getStore().getLoadingMode();

        } else {
            statusCode = CartManager.getStore().getLoadingMode();
        }

        return statusCode;
    }


    @Override
    public void requestLogin(Context context, SuccessCallback cb, CancelCallback cancelCb) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.requestLogin(context, cb, cancelCb);
    }

    @Override
    public void requestRelogin(Context context, SuccessCallback cb, CancelCallback cancelCb) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.requestRelogin(context, cb, cancelCb);
    }

    @Override
    public String getPageName() {
        Exist.b(Exist.a() ? 1 : 0);
        return delegate.getPageName();
    }

    @Override
    public String getPageTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        return delegate.getPageTitle();
    }

    @Override
    public String getPageSpm() {
        Exist.b(Exist.a() ? 1 : 0);
        return delegate.getPageSpm();
    }

    @Override
    public void onCartCreate(Context context, Bundle dataBack) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartCreate(context, dataBack);
    }

    @Override
    public void onCartStart(Context context, Bundle savedData) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartStart(context, savedData);
    }

    @Override
    public void onCartPause(Context context, Bundle passData) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartPause(context, passData);
    }

    @Override
    public void onCartStop(Context context, Bundle toSaveData) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartStop(context, toSaveData);
    }

    @Override
    public void onCartSave(Context context, Bundle toSaveData) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartSave(context, toSaveData);
    }

    @Override
    public void onCartDestroy(Context context, Bundle passData) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartDestroy(context, passData);
    }

    @Override
    public void onCartLeave(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.onCartLeave(context);
    }


    private void showLoading(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // All dialog-mode loads share one dialog, so a single dismissLoading hides it for every
        // pending load.
        if (dialog == null) {
            dialog = createLoadingDialog(context);
        }

        dialog.show();
    }

    private void showErrorLayout(Context mContext, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view != null) {
            // The view must contain cart_net_err_layout with a cart_net_erorr_body FrameLayout
            // inside it, otherwise findViewById returns null and the next call throws.
            View loadingNetErrorLayout = view.findViewById(R.id.cart_net_err_layout);
            loadingNetErrorLayout.setVisibility(View.VISIBLE);

            FrameLayout loadingNetErrorBody = (FrameLayout) loadingNetErrorLayout.findViewById(R.id.cart_net_erorr_body);
            // Clearing the body first keeps repeated calls from stacking several progress bars.
            loadingNetErrorBody.removeAllViews();
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            loadingNetErrorBody.addView(relativeLayout);

            // A large-style progress bar is centered within the RelativeLayout just added to the
            // body.
            ProgressBar bar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            relativeLayout.addView(bar, params);
        }
    }

    private void dismissLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        // The null and isShowing checks let this run when no dialog was ever created or it is
        // already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    private void hideErrorLayout(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view != null) {
            View loadingNetErrorLayout = view.findViewById(R.id.cart_net_err_layout);
            // Mirrors showErrorLayout: hides the layout and removes the progress bar inserted
            // there; a null view is ignored.
            loadingNetErrorLayout.setVisibility(View.GONE);

            FrameLayout loadingNetErrorBody = (FrameLayout) loadingNetErrorLayout.findViewById(R.id.cart_net_erorr_body);
            loadingNetErrorBody.removeAllViews();
        }

    }


    private ProgressDialog createLoadingDialog(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Marked not cancelable so back presses do not close it; within this class it is closed by
        // dismissLoading.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(R.string.cart_tip_title);
        dialog.setMessage(context.getString(R.string.cart_tip_info));
        dialog.setCancelable(false);

        return dialog;
    }
}
