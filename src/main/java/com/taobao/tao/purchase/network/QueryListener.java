package com.taobao.tao.purchase.network;

/**
 * Gets the answer of a purchase API call: the answer's bytes, or the error code and message.
 */
public interface QueryListener {

    void onSuccess(byte[] response);

    void onFailure(String code, String msg, byte[] response);
}
