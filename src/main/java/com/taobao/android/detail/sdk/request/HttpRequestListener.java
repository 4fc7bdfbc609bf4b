package com.taobao.android.detail.sdk.request;

import unnamed.NetworkCallback;

/**
 * http 请求结果回调：成功时得到解析好的结果（onSuccess），失败时得到网络应答，可能为 null（onFailure）。
 * The same callback as NetworkCallback, under the name the detail http clients use.
 */
public interface HttpRequestListener<T> extends NetworkCallback<T> {
}
