/*
 * Routes screen customisation through one injected ViewInterceptor held in a static field. The
 * view getters ask the interceptor first and inflate a default layout into the given root when
 * there is no interceptor or it returns null. reorderComponent keeps the source list in those same
 * cases. getCustomViewHolder, getPurchaseAdapter and getExpandParseRule simply return null without
 * an interceptor.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;

import java.util.List;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import unnamed.ComponentBuilder2;

public class PurchaseViewInterceptor {

    @ExternalInject
    public static ViewInterceptor viewInterceptor;

    public static PurchaseViewHolder getCustomViewHolder(
            PurchaseViewType viewType, Context context) {
        if (viewInterceptor != null) {
            return viewInterceptor.getCustomViewHolder(context, viewType);
        }
        return null;
    }

    public static View getActionBar(Context context, ViewGroup root) {
        View actionBar = null;
        if (viewInterceptor != null) {
            actionBar = viewInterceptor.getActionBar(context, root);
        }
        if (actionBar == null) {
            // With a non-null root, View.inflate attaches the layout to the root and returns the
            // root, which is why callers compare the result with their container.
            actionBar = View.inflate(context, R.layout.purchase_action_bar, root);
        }
        return actionBar;
    }

    public static View getSubPageActionBar(Context context, ViewGroup root, String title) {
        View actionBar = null;
        if (viewInterceptor != null) {
            actionBar = viewInterceptor.getSubPageActionBar(context, root, title);
        }
        if (actionBar == null) {
            actionBar = View.inflate(context, R.layout.purchase_popup_default_actionbar, root);
            // The default sub-page bar shows its title in the btn_back view, so that view must be
            // a TextView.
            TextView text = (TextView) actionBar.findViewById(R.id.btn_back);
            text.setText(title);
        }
        return actionBar;
    }

    public static View getBottomBar(Context context, ViewGroup root) {
        View bottomBar = null;
        if (viewInterceptor != null) {
            bottomBar = viewInterceptor.getBottomBar(context, root);
        }
        if (bottomBar == null) {
            bottomBar = View.inflate(context, R.layout.purchase_bottom_bar, root);
        }
        return bottomBar;
    }

    public static View getProgressView(Context context, ViewGroup root) {
        View progressView = null;
        if (viewInterceptor != null) {
            progressView = viewInterceptor.getProgressView(context, root);
        }
        if (progressView == null) {
            progressView = View.inflate(context, R.layout.purchase_progress_layout, root);
        }
        return progressView;
    }

    public static List<Component> reorderComponent(List<Component> source) {
        List<Component> dest = null;
        if (viewInterceptor != null) {
            dest = viewInterceptor.reorderComponent(source);
        }
        // A null reorder result keeps the original list and its order.
        return dest != null ? dest : source;
    }

    public static PurchaseAdapter getPurchaseAdapter(Context context) {
        if (viewInterceptor != null) {
            // Whatever the interceptor returns is passed on as it is, null included.
            return viewInterceptor.getAdapter(context);
        }
        return null;
    }

    public static ComponentBuilder2 getExpandParseRule() {
        if (viewInterceptor != null) {
            return viewInterceptor.getExpandParseRule();
        }
        return null;
    }

}
