package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.tao.purchase.inject.Definition;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.HashMap;

/**
 * The purchase screen's tracking hook: ProfileWrapper forwards the screen's stages to the one
 * implementation that the bundle joins in (building and creating the order and their results,
 * events, and the other stage points).
 */
public interface ProfileProtocol extends Definition {

    void forwardA();

    void forwardB();

    void forwardC();

    void forwardD();

    void forwardE();

    void forwardEvent(PurchaseEvent event, HashMap<String, Object> params);

    void forwardEngine(BuyEngine engine);

    void traceBuildOrder();

    void forwardQuad(String first, String second, String third, String fourth);

    void traceCreateOrder();

    void forwardContext(Context context, int hashCode);

    void forwardH();

    void traceBuildOrderResult(String resultCode, String resultMsg);

    void traceCreateOrderResult(String resultCode, String resultMsg);

    void forwardContextB(Context context, int hashCode);

    void forwardI();

    void forwardJ();

    void forwardK();

    void forwardL();

    void forwardM();

    void forwardN();

    void forwardO();

    void forwardP();

    void forwardQ();

    void forwardR();

    void forwardS();

    void forwardT();
}
