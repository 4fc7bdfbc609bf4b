/*
 * Injectable source of a miscellaneous information string, fetched with or without a context.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

public interface MiscInfo extends Definition {

    String getInfo();

    String getInfo(Context context);

}
