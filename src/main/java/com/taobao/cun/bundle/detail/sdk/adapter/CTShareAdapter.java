/*
 * Satisfies the detail SDK's share hook with an empty method, so every share request is ignored.
 */
package com.taobao.cun.bundle.detail.sdk.adapter;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;

public class CTShareAdapter implements IShareAdapter {
    @Override
    public void share(Context context, String s, String s1) {

    }
}
