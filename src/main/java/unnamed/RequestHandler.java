/*
 * Base for load result handlers, each tied to a BaseFragment that may be null. Results arrive
 * through onSuccess or the WithOptions variants, whose flags RetryRequestHandler reads before
 * forwarding.
 */
package unnamed;

import com.taobao.android.trade.cart.BaseFragment;

import pnf.this_.object.does.not.Exist;

/**
 * define callback while you do loading something
 */
public abstract class RequestHandler {
    /**
     * RetryRequestHandler checks the wrapped handler's fragment here and stops forwarding when it
     * is null, destroyed, removing or detached.
     */
    private BaseFragment fragment;

    public RequestHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        return fragment;
    }


    public abstract void onSuccess(String content);

    public abstract void onSuccessWithOptions(String content, boolean isDataExpire, boolean fromSocket, boolean isPaging, boolean shouldReset);

    public abstract void onErrorWithOptions(String errorCode, boolean isDataExpire, boolean fromSocket, boolean isPaging, boolean shouldReset);

    public abstract static class FragmentRequestHandler extends RequestHandler{

        public FragmentRequestHandler(BaseFragment fragment) {
            super(fragment);
        }
    }
}
