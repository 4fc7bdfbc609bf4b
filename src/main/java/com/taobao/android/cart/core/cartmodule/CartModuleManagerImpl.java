/*
 * Creates cart modules lazily per request key and caches them for reuse. getModule maps keys 701
 * to 710 onto a 12-slot array. On first use it builds the matching module and gives it the
 * listener held at that moment. release() releases every cached module and drops the array, after
 * which getModule returns null.
 */
package com.taobao.android.cart.core.cartmodule;

import android.app.Activity;

import com.taobao.android.cart.core.business.CartRequestOperate;

public class CartModuleManagerImpl implements CartModuleManager {

    protected Activity activity;
    protected CartRequestOperate requestOperate;

    /**
     * The slot index is key minus 700, so key 706 uses slot 6.
     */
    protected CartModule[] modules = new CartModule[12];

    protected CartModule.CartTradeModuleListener listener;

    public CartModuleManagerImpl(Activity activity, CartRequestOperate requestOperate) {
        this.activity = activity;
        this.requestOperate = requestOperate;
    }

    @Override
    public CartModule getModule(int key) {
        CartModule module = null;

        // Both are null after release(), so any lookup after that returns null.
        if (activity != null && modules != null) {
            //初始化模块类。
            int index = key - 700;
            module = modules[index];
            if (module == null) {
                // Keys with no case, such as 705 or 709, return null and leave the slot empty, so
                // each later call goes through the switch again.
                switch (key) {
                    case 701:
                        module = new CartQueryModule(activity, requestOperate);
                        break;
                    case 702:
                        module = new CartDeleteItemModule(activity, requestOperate);
                        break;
                    case 703:
                        module = new CartAddFavoritModule(activity, requestOperate);
                        break;
                    case 704:
                        module = new CartEditCountModule(activity, requestOperate);
                        break;
                    case 706:
                        module = new CartEditSkuModule(activity, requestOperate);
                        break;
                    case 707:
                        module = new CartDeleteInvalidModule(activity, requestOperate);
                        break;
                    case 708:
                        module = new CartAddToBagModule(activity, requestOperate);
                        break;
                    case 710:
                        module = new CartCheckItemsModule(activity, requestOperate);
                        break;
                    default:
                        return null;
                }

                // setListener only updates the field, so modules created before it keep the
                // listener they were given here.
                module.setListener(this.listener);
                modules[index] = module;
            }
        }

        return module;
    }

    @Override
    public void release() {
        this.activity = null;
        this.requestOperate = null;

        if (this.modules != null) {
            for (int i = 0; i < this.modules.length; i++) {
                if (this.modules[i] != null) {
                    this.modules[i].release();
                }
            }
            this.modules = null;
        }
        this.listener = null;
    }

    @Override
    public void setListener(CartModule.CartTradeModuleListener listener) {
        this.listener = listener;
    }
}
