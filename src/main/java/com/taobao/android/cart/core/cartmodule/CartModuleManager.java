/*
 * Looks up cart modules by request key, releases them, and sets their shared listener.
 */
package com.taobao.android.cart.core.cartmodule;

public interface CartModuleManager {

    public CartModule getModule(int key);

    public void release();

    public void setListener(CartModule.CartTradeModuleListener listener);
}
