/*
 * Declares one network image load call that takes URL, cache type, headers and a response
 * callback.
 */
package com.taobao.android.phenix.intf;

import com.taobao.android.phenix.impl.ImageResponseCallback;

import java.util.Map;

/**
 * 图片网络加载器
 */
public interface ILoader {
    void load(String imgUrl, int cacheType, Map<String, String> headers, ImageResponseCallback callback);
}
