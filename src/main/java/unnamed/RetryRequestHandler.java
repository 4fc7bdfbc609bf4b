/*
 * Wraps a caller's RequestHandler so each load result first clears the item's loading state
 * through the delegate and hides the network-error layout. Results are forwarded only while the
 * wrapped handler's fragment is still live. Results that carry options get two checks before
 * forwarding. A paging result with no current components offers a retry dialog or a login prompt.
 * A reset result shows a session-expired toast or asks for re-login. A retry sends the same item,
 * original handler and view back to the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.taobao.android.trade.cart.BaseFragment;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RetryRequestHandler extends RequestHandler {
    private CartItem item;
    private RequestHandler callback;
    private CartDelegate delegate;
    private View view;
    private Context context;

    private ConfirmDialog dialog;

    /**
     * Passing null to super gives this wrapper no fragment of its own; liveness is judged from the
     * wrapped handler instead. The view must be non-null, because its context is read here.
     */
    public RetryRequestHandler(CartDelegate delegate, RequestHandler callback, CartItem item, View view) {
        super(null);
        this.delegate = delegate;
        this.callback = callback;
        this.item = item;
        this.view = view;
        this.context = view.getContext();
    }

    @Override
    public void onSuccess(String content) {
        Exist.b(Exist.a() ? 1 : 0);
        // State is cleared before the liveness check, so the indicator goes away even when the
        // result is dropped.
        delegate.clearItemState(context, item, view);

        hideErrorLayout();


        // Unlike the option variants, plain onSuccess runs no paging or reset check.
        if (isFragmentGone(callback))
            return;

        callback.onSuccess(content);


    }

    @Override
    public void onSuccessWithOptions(String content, boolean isDataExpire, boolean fromSocket, boolean isPaging, boolean shouldReset) {
        Exist.b(Exist.a() ? 1 : 0);
        delegate.clearItemState(context, item, view);

        hideErrorLayout();

        if (isFragmentGone(callback))
            return;

        if (isPaging) {
            // The paging check runs before the reset check, so one result can trigger both a retry
            // or login prompt and a toast or re-login.
            refreshIfNeeded();
        }

        if (shouldReset) {
            ensureLoggedIn();
        }


        callback.onSuccessWithOptions(content, isDataExpire, fromSocket, isPaging, shouldReset);

    }


    @Override
    public void onErrorWithOptions(String errorCode, boolean isDataExpire, boolean fromSocket, boolean isPaging, boolean shouldReset) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same sequence as the success path; only the final forwarded call differs.
        delegate.clearItemState(context, item, view);
        hideErrorLayout();

        if (isFragmentGone(callback))
            return;

        if (isPaging) {
            refreshIfNeeded();
        }

        if (shouldReset) {
            ensureLoggedIn();
        }


        callback.onErrorWithOptions(errorCode, isDataExpire, fromSocket, isPaging, shouldReset);

    }

    private void ensureLoggedIn() {
        Exist.b(Exist.a() ? 1 : 0);
        // When the store asks for a toast, no re-login is requested.
        if (CartManager.getStore().shouldToastOnExpire()) {
            showSessionExpiredToast();
            return;
        }


        delegate.requestRelogin(context,
                new ExpiredLoginCallback(this),
                new ExpiredLoginCancelCallback(this)
        );
    }

    private void showSessionExpiredToast() {
        Exist.b(Exist.a() ? 1 : 0);
        String msg = "登录已过期，请重新登录";
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    private void refreshIfNeeded() {
        Exist.b(Exist.a() ? 1 : 0);
        List<Component3> components = null;

        // A null manager instance or a null current status counts as having no components.
        if (ComponentConfigManager.getInstance() != null && ComponentConfigManager.getInstance().getCurrentStatus() != null) {
            components = ComponentConfigManager.getInstance().getCurrentStatus().getComponents();
        }

        // Any component present ends the check; a list of size 1 returns here. Only an empty or
        // missing list goes on to the retry or login step.
        if (components != null && components.size() > 0) {
            return;
        }

        // A logged-in user gets the retry dialog; otherwise login is requested with callbacks that
        // hold this handler.
        boolean isLoggedIn = CartManager.getStore().isLoggedIn();

        if (isLoggedIn) {
            showRetryDialog();
            return;
        }

        delegate.requestLogin(context,
                new LoginCallback(this),
                new LoginCancelCallback(this)
        );

    }

    private void hideErrorLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        if (view != null) {
            View loadingNetErrorLayout = view.findViewById(R.id.cart_net_err_layout);
            // Unlike LoadingCartDelegate.hideErrorLayout, a missing layout is tolerated here, and
            // the body contents are left in place.
            if (loadingNetErrorLayout == null) {
                return;
            }
            loadingNetErrorLayout.setVisibility(View.GONE);
        }
    }

    private void showRetryDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        // One dialog per handler, reused across results.
        if (dialog == null) {
            dialog = new ConfirmDialog(context, new RetryListener(this));
        }

        dialog.show();
    }

    /**
     * Passes the original callback, not this, so a LoadingCartDelegate wraps it in a fresh
     * RetryRequestHandler. The first matching instanceof wins, and an item of none of these types
     * is not reloaded.
     */
    final void retryAction() {
        Exist.b(Exist.a() ? 1 : 0);

        if (item instanceof StatusItem) {
            delegate.loadItem(context, (StatusItem) item, callback, view);
        } else if (item instanceof ShopItem) {
            delegate.loadItem(context, (ShopItem) item, callback, view);
        } else if (item instanceof PromoItem) {
            delegate.loadItem(context, (PromoItem) item, callback, view);
        } else if (item instanceof BundleItem) {
            delegate.loadItem(context, (BundleItem) item, callback, view);
        } else if (item instanceof CouponItem) {
            delegate.loadItem(context, (CouponItem) item, callback, view);
        } else if (item instanceof VoucherItem) {
            delegate.loadItem(context, (VoucherItem) item, callback, view);
        } else if (item instanceof GiftItem) {
            delegate.loadItem(context, (GiftItem) item, callback, view);
        }

    }

    private boolean isFragmentGone(RequestHandler callback) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null handler counts as gone, so nothing is forwarded to it.
        if (callback == null) {
            return true;
        }

        BaseFragment fragment = callback.getFragment();

        return fragment == null
                || fragment.isDestroyed()
                || fragment.isRemoving()
                || fragment.isDetached();
    }
}
