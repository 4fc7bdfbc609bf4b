/*
 * Contract for opening a product detail page and fetching product details by item id, with or
 * without a seller id; fetch results come back through Callback.onResult as an untyped Object.
 */
package com.taobao.cun.bundle.productdetail;

import android.app.Activity;

import com.taobao.cun.network.BaseProxy;

public interface ProductDetailProxy {
    boolean openProductDetail(Activity activity, BaseProxy.Param param, boolean force);

    Object fetchProductDetail(long itemId, long cuntaoSeller, Callback callback);

    Object fetchProductDetailById(long itemId, final Callback callback);

    public interface Callback {

        void onResult(Object obj);

    }

}
