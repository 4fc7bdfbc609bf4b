package com.taobao.order.protocol;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

/**
 * The hosting app's way of opening a link from an order page.
 */
public interface NavigateProtocol extends Definition {

    void openUrl(Activity activity, String url);
}
