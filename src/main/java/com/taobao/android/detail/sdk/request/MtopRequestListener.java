package com.taobao.android.detail.sdk.request;

import unnamed.MtopCallback2;

/**
 * 网关请求结果回调：成功时得到解析好的结果（onSuccess），失败时得到网关的原始应答（onFailure）。
 * The same callback as MtopCallback2, under the name the detail request clients use.
 */
public interface MtopRequestListener<T> extends MtopCallback2<T> {
}
