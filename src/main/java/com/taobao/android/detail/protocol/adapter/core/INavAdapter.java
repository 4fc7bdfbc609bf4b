/*
 * Hands the host a url to open from the given context, with extras alongside.
 */
package com.taobao.android.detail.protocol.adapter.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 宿主应用的页面跳转。
 */
public interface INavAdapter {

    void navigateTo(Context context, String url, Bundle extras);
}
