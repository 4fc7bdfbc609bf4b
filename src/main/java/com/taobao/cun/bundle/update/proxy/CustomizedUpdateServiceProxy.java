/*
 * Service proxy that creates the update state objects by key. It substitutes
 * CustomizedUndownloadState for the undownload state and returns the library's DownloadingState
 * and DownloadedState for the other two keys. Any other key yields null.
 */
package com.taobao.cun.bundle.update.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.common.ServiceProxyBase;
import com.alibaba.android.update.state.DownloadedState;
import com.alibaba.android.update.state.DownloadingState;

/**
 * 自定义UpdateService服务代理，用以自定义UnDownloadState行为
 */
public class CustomizedUpdateServiceProxy extends ServiceProxyBase {

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CustomizedUpdateServiceProxy(final Context context) {

        super(null);

        // 提供可替换的服务实现
        // 适用于提供UnDownloadState替换
        a(context);
    }

    @Override
    protected Object b(final String key) {

        // Every call builds a new instance; this proxy caches nothing.
        if (TextUtils.equals(key, "undownload_state_service")) {
            return new CustomizedUndownloadState();
        } else if (TextUtils.equals(key, "downloading_state_service")) {
            return new DownloadingState();
        } else if (TextUtils.equals(key, "downloaded_state_service")) {
            return new DownloadedState();
        } else {
            return null;
        }
    }

}
