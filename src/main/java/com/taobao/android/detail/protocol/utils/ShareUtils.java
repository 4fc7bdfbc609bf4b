package com.taobao.android.detail.protocol.utils;

import android.content.Context;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;

/**
 * 分享：交给宿主登记的分享适配器；没有登记时什么也不做。
 */
public class ShareUtils {

    /** text is what is shared, url goes to the clipboard */
    public static void share(Context context, String text, String url) {
        IShareAdapter adapter = DetailAdapterManager.getShareAdapter();
        if (adapter != null) {
            adapter.share(context, text, url);
        }
    }
}
