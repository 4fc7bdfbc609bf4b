package com.taobao.android.detail.sdk.request;

import java.util.HashMap;

/**
 * 网关请求参数：每个请求把自己的参数组成 key/value 表。
 * The parameter classes name this one method in four ways; each name answers through the next,
 * so a class implements any one of them.
 */
public interface MtopRequestParams {

    default HashMap<String, String> buildParams() {
        return toMap();
    }

    default HashMap<String, String> toMap() {
        return toParamMap();
    }

    default HashMap<String, String> toParamMap() {
        return toParams();
    }

    default HashMap<String, String> toParams() {
        return buildParams();
    }
}
