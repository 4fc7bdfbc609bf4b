/*
 * Names the remote API and its version for an adapter request.
 */
package com.taobao.sdk.seckill.mtop;

public interface ApiParams {

    String getApiName();

    String getVersion();
}
