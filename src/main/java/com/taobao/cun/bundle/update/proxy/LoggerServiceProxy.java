/*
 * Service proxy whose b returns a new Logger for the key "common_logger" and null for any other
 * key. The context is handed to a after super(null).
 */
package com.taobao.cun.bundle.update.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.common.ServiceProxyBase;

/**
 * LoggerServiceProxy
 *
 */
public class LoggerServiceProxy extends ServiceProxyBase {

    public LoggerServiceProxy(Context context) {

        super(null);

        // 提供可替换的服务实现
        // 适用于暴露给内部的日志输出接口
        a(context);
    }

    @Override
    protected Object b(String key) {

        if (TextUtils.equals(key, "common_logger")) {
            return new Logger();
        } else {
            return null;
        }
    }

}
