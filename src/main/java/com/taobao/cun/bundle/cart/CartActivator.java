/*
 * Bundle activator configured from cart_config.ini. onConfigure starts the cart runtime context
 * and registers a CartProxyImpl as the CartProxy service, and onLoad reverses both steps.
 */
package com.taobao.cun.bundle.cart;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.proxy.CartProxyImpl;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;

import java.util.Map;

public class CartActivator extends IniBundleActivator {

  @Override
  protected String getConfigPath() {
    return "cart_config.ini";
  }

  @Override
  public void onConfigure(Map<String, Object> config) {
    CartRuntimeContext.initialize();
    BundlePlatform.registerService(CartProxy.class, new CartProxyImpl());
  }

  @Override
  public void onLoad() {
    CartRuntimeContext.destroy();
    BundlePlatform.unregisterService(CartProxy.class);
  }
}
