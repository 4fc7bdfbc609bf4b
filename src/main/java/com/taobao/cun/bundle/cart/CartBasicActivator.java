package com.taobao.cun.bundle.cart;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import unnamed.CartBootstrap;
import unnamed.CartManager;

/**
 * The cart's bundle in the older bundle framework, started with the other older activators
 * (bundles_basic_config.ini): it gives the cart screen's CartManager its activator and installs the
 * cart's navigator, view listener and display settings (CartBootstrap). onStop undoes it.
 */
public class CartBasicActivator extends BasicBundleActivator {

    @Override
    protected void onStart() {
        super.onStart();
        CartManager.init(this);
        CartBootstrap.initialize();
    }

    @Override
    protected void onStop() {
        CartManager.release();
    }
}
