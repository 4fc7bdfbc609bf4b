/*
 * Copies the page's opening parameters into a private map once, so later changes to the caller's
 * map do not reach the request. Each buildParams call returns a fresh copy of that map.
 */
package com.taobao.android.detail.sdk.request.main;

import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情主接口的参数：打开详情页时带来的参数（宝贝 id 等），原样发出。
 */
public class MainRequestParams implements MtopRequestParams {

    private final HashMap<String, String> params = new HashMap<String, String>();

    public MainRequestParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    @Override
    public HashMap<String, String> buildParams() {
        return new HashMap<String, String>(params);
    }
}
