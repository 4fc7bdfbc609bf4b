package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 宿主应用的页面跳转。navigateTo and a are one method under two names.
 */
public interface INavAdapter {

    default void navigateTo(Context context, String url, Bundle extras) {
        a(context, url, extras);
    }

    default void a(Context context, String url, Bundle extras) {
        navigateTo(context, url, extras);
    }
}
