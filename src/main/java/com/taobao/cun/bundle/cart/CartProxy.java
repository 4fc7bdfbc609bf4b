/*
 * Service contract for opening the cart and fetching cart data, with a callback that reports
 * completion or an error message.
 */
package com.taobao.cun.bundle.cart;

import android.content.Context;

public interface CartProxy {

  interface Callback{

    void onComplete();

    void onError(String error);
  }

  void openCart(Context context,String... plugs);

  Object fetchCart(long ownerId, long partnerId, String ttid, String version,final Callback callback);
}
