/*
 * Lazily created process-wide singleton that extends CartGlobal and exposes a BaseUIManager set by
 * the caller. Base info and dialog manager are read through that manager and are null until
 * setUiManager has been called. Track and view event are forwarded to the object
 * CartGlobal.getInstance() returns.
 */
package com.taobao.android.cart.core.core;

import com.taobao.android.cart.core.business.CartGetBaseInfo;
import com.taobao.android.cart.core.ui.BaseUIManager;
import com.taobao.android.cart.core.ui.dialog.DialogManager;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.track.CartTrack;

/**
 * BaseCart模块全局环境管理类.
 */
public final class CartGlobalCore extends CartGlobal {

    private static volatile CartGlobalCore uiManager;

    /**
     * Double-checked locking: the volatile field lets a thread skip the lock once another thread
     * has published the instance.
     */
    public static CartGlobalCore getInstance2() {
        if (uiManager == null) {
            synchronized (CartGlobalCore.class) {
                if (uiManager == null) {
                    uiManager = new CartGlobalCore();
                }
            }
        }
        return uiManager;
    }

    public void reset() {
        // uiManager is the static singleton field, so after reset the next getInstance2 call
        // builds a new object, while references already held still point to the old one, whose UI
        // manager is now null.
        this.uiManager2 = null;
        this.uiManager = null;
    }

    private BaseUIManager uiManager2;

    private CartGlobalCore() {
    }

    public void setUiManager(BaseUIManager uiManager) {
        this.uiManager2 = uiManager;
    }

    public BaseUIManager getUiManager() {
        return uiManager2;
    }

    public CartGetBaseInfo getBaseInfo() {
        return uiManager2 != null ? uiManager2.getBaseInfo() : null;
    }


    public DialogManager getDialogManager() {
        return uiManager2 != null ? uiManager2.getDialogManager() : null;
    }
    @Override
    public CartTrack getTrack() {
        // Reads from the object CartGlobal.getInstance() returns, not from this object's inherited
        // state.
        return CartGlobal.getInstance().getTrack();
    }
    @Override
    public ViewEventInterface getViewEvent() {
        return CartGlobal.getInstance().getViewEvent();
    }
}
