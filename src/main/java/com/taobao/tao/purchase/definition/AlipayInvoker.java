package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Definition;

/**
 * Starts the payment of a created order: a signed string for the payment client, or the next
 * page's address.
 */
public interface AlipayInvoker extends Definition {

    void invoke(Context context, JSONObject params);
}
