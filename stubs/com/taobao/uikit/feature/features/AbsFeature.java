/*
 * Stand-in for the maker's UI kit feature framework (outside code, not available): a behaviour
 * that a host view takes on with addFeature.
 */
package com.taobao.uikit.feature.features;

import android.view.View;

public abstract class AbsFeature<T extends View> {

    private T host;

    public void setHost(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }
}
