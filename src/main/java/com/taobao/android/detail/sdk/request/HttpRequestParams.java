/*
 * Base for parameter sets that become a GET URL: buildUrl starts from the base URL and lets the
 * subclass add query parameters through applyParams.
 */
package com.taobao.android.detail.sdk.request;

import android.net.Uri;

/**
 * HTTP请求参数基类
 * 
 */
public abstract class HttpRequestParams {

    
    /**
     * 将参数注入url(HTTP协议定义请求基本分为两种,GET请求将请求参数附在请求URL,POST请求将参数通过表单提交)
     */
    public String buildUrl(String baseUrl) {
        // Set as an encoded path, so the base URL is kept as given and not escaped again.
        Uri.Builder builder = new Uri.Builder().encodedPath(baseUrl);
        this.applyParams(builder);
        return builder.build().toString();
    }
    
    /**
     * 子类需要重写该方法来完成对请URL请求参数的注入
     */
    public abstract void applyParams(Uri.Builder builder);
}
