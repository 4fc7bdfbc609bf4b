/*
 * Implements the share hook as a no-op, so share requests are accepted and ignored.
 */
package com.taobao.android.detail.provider;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;

public class TBShareProvider implements IShareAdapter {
    @Override
    public void share(Context context, String text, String clipboard) {
    }
}
