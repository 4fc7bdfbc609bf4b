/*
 * Contract for a component with a root view, visibility callbacks and teardown.
 */
package com.taobao.tao.detail.ui.base;

import android.view.View;

import java.io.Serializable;

public interface IView extends Serializable {
    View getRootView();
    void onVisible();
    void onInvisible();
    void destroy();
}
