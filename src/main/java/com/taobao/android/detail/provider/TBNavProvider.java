/*
 * Opens a URL through the Nav router, and does nothing when the context is null or the URL is null
 * or empty.
 */
package com.taobao.android.detail.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.android.nav.Nav;

public class TBNavProvider implements INavAdapter {
    @Override
    public void navigateTo(Context context, String url, Bundle extras) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // Extras are attached only when given; a null Bundle takes the plain route.
            if (extras == null) {
                Nav.from(context).toUri(url);
            } else {
                Nav.from(context).withExtras(extras).toUri(url);
            }
        }
    }
}
