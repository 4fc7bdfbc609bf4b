package com.taobao.android.purchase.protocol.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.protocol.event.EventLinker;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

/**
 * The base of the purchase screen's holders: one holder shows one order component. makeView
 * builds the view and links its annotated views' events; bindData shows a component and enables
 * the view unless the component is disabled.
 */
public abstract class PurchaseViewHolder {

    public Context context;

    public Component component;

    public View view;

    public PurchaseViewHolder(Context context) {
        this.context = context;
    }

    /**
     * Builds the view; a parent container (such as a panel's action bar slot) gets it added.
     */
    public View makeView(View parent) {
        view = makeView();
        if (parent instanceof ViewGroup && view.getParent() == null) {
            ((ViewGroup) parent).addView(view);
        }
        // The view fields exist once makeView has run, so their events can be linked now.
        EventLinker.linkViewEvents(context, this);
        return view;
    }

    public void bindData(Component component) {
        // Stored first: every subclass reads the component from this field.
        this.component = component;
        bindData();
        setEnabled();
    }

    public boolean isEnabled() {
        return component != null && component.getStatus() != ComponentStatus.DISABLE;
    }

    public void setEnabled() {
        if (view != null) {
            view.setEnabled(isEnabled());
        }
    }

    protected abstract View makeView();

    protected abstract void bindData();
}
