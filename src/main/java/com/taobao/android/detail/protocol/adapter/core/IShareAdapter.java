package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;

/**
 * 宿主应用的分享。share and a are one method under two names.
 */
public interface IShareAdapter {

    default void share(Context context, String text, String clipboard) {
        a(context, text, clipboard);
    }

    default void a(Context context, String text, String clipboard) {
        share(context, text, clipboard);
    }
}
