/*
 * Contract for a component bound to a BrowserActivity through init, which reports success as a
 * boolean, plus pull-up and plug calls.
 */
package com.taobao.browser.dynamicview;

import android.support.annotation.Keep;

import com.taobao.browser.BrowserActivity;

@Keep
public interface IRuntimeDynamicComponent {

    /**
     * init
     */
    boolean init(BrowserActivity activity);

    /**
     * pull up component
     */
    void pullupComponent();

    /**
     * plug component
     */
    void plugComponent();
}
