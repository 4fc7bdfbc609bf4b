/*
 * Passes the host text to share and separate text for the clipboard.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;

/**
 * 宿主应用的分享。
 */
public interface IShareAdapter {

    void share(Context context, String text, String clipboard);
}
