/*
 * Lets each request turn its own parameters into the key/value map sent to the gateway.
 */
package com.taobao.android.detail.sdk.request;

import java.util.HashMap;

/**
 * 网关请求参数：每个请求把自己的参数组成 key/value 表。
 */
public interface MtopRequestParams {

    HashMap<String, String> buildParams();
}
