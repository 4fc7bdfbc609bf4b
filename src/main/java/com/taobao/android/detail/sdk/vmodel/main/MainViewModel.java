package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * A component of the detail page's main list, built from its template component and the page's
 * nodes. The view holder factories pick a holder by getViewModelType().
 */
public abstract class MainViewModel {
    public ComponentModel component;
    public ComponentModel componentModel;
    public NodeBundle nodeBundle;

    public MainViewModel(ComponentModel component, NodeBundle nodeBundle) {
        this.component = component;
        this.componentModel = component;
        this.nodeBundle = nodeBundle;
    }

    /** Each subclass returns its own fixed type constant. */
    public abstract int getViewModelType();

    public boolean isValid() {
        return true;
    }
}
