package com.taobao.tao.purchase.definition;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Definition;

/**
 * Told of a created order's answer (its data may carry the payment's sign data) before payment.
 */
public interface AlipayBinder extends Definition {

    void bind(Context context, JSONObject params);
}
