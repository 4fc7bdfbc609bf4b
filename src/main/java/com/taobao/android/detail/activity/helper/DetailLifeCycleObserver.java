/*
 * Declares a paired enter and exit callback for observers to implement.
 */
package com.taobao.android.detail.activity.helper;

public interface DetailLifeCycleObserver {

    void onEnter();

    void onExit();

}
