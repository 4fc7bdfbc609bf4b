/*
 * Supplies the detail page's loading, empty and error views as wrappers injected into
 * InterceptorManager. Each wrapper inflates its layout only when createView is called, and returns
 * a new view each time. The error wrapper also keeps the reload button of the view it last
 * inflated, so that a click listener can be attached to it.
 */
package com.taobao.android.detail.provider;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.inject.definition.ErrorViewWrapper;
import com.taobao.android.detail.kit.inject.definition.ViewInterceptor;
import com.taobao.android.detail.kit.inject.definition.ViewWrapper;
import com.taobao.android.detail.kit.inject.provider.InterceptorManager;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = InterceptorManager.class)
public class TBViewProvider implements ViewInterceptor {
    @Override
    public ViewWrapper getLoadingView() {
        return new ViewWrapper() {
            @Override
            public View createView(Context context) {
                dex2jar2.record(dex2jar2.check() ? 1 : 0);
                // Inflated with no parent, so the layout root's layout params wait until the
                // caller adds the view to a container.
                return View.inflate(context, R.layout.detail_view_loading, null);
            }
        };
    }

    @Override
    public ViewWrapper getEmptyView() {
        return new ViewWrapper() {
            @Override
            public View createView(Context context) {
                dex2jar2.record(dex2jar2.check() ? 1 : 0);
                return View.inflate(context, R.layout.detail_view_empty, null);
            }
        };
    }

    @Override
    public ErrorViewWrapper getErrorView() {
        return new ErrorViewWrapper() {
            // Set by createView, so setOnReloadClickListener must come after it; a later
            // createView points this at the new view's button, and a listener set earlier stays on
            // the old one.
            private View reloadButton;

            @Override
            public View createView(Context context) {
                dex2jar2.record(dex2jar2.check() ? 1 : 0);
                View view = View.inflate(context, R.layout.detail_view_error, null);
                this.reloadButton = view.findViewById(R.id.reloadButton);
                return view;
            }

            @Override
            public void setOnReloadClickListener(View.OnClickListener onClickListener) {
                // The listener goes only to the button found by the last createView.
                this.reloadButton.setOnClickListener(onClickListener);
            }
        };
    }
}
