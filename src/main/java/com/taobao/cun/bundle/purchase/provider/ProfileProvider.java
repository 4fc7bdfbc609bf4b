/*
 * Implements the purchase kit's profile hooks and acts only on the four trace calls; every other
 * hook has an empty body and ignores its call. Build-order events carry the current purchase
 * activity's purchase source as an extra value, or null when no activity instance exists, while
 * create-order events carry no such value. All events go to TraceService under the
 * CUN_BUNDLE_PURCHASE key.
 */
package com.taobao.cun.bundle.purchase.provider;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.android.purchase.protocol.inject.wrapper.ProfileWrapper;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.purchase.activity.CTPurchaseCoreActivity;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.HashMap;

@Implementation(injectType = InjectType.STATIC, target = ProfileWrapper.class)
public class ProfileProvider implements ProfileProtocol {


    @Override
    public void forwardA() {

    }

    @Override
    public void forwardB() {

    }

    @Override
    public void forwardC() {

    }

    @Override
    public void forwardD() {

    }

    @Override
    public void forwardE() {

    }

    @Override
    public void forwardEvent(PurchaseEvent event, HashMap<String, Object> params) {

    }

    @Override
    public void forwardEngine(BuyEngine engine) {

    }

    @Override
    public void traceBuildOrder() {
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        CTPurchaseCoreActivity activity = CTPurchaseCoreActivity.getInstance();

        // String concatenation turns the purchase source into text, so a source of 3 is sent as
        // "3".
        traceService.sendPageEventWithSpm("CUN_BUNDLE_PURCHASE", "BuildOrder", activity != null ? "" + activity.getPurchaseFrom() : null);
    }

    @Override
    public void forwardQuad(String first, String second, String third, String fourth) {

    }

    @Override
    public void traceCreateOrder() {
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        // Unlike the build step, this sets a global property instead of sending a page event.
        traceService.setGlobalProperty("CUN_BUNDLE_PURCHASE", "CreateOrder");
    }

    @Override
    public void forwardContext(Context context, int hashCode) {

    }

    @Override
    public void forwardH() {

    }

    @Override
    public void traceBuildOrderResult(String resultCode, String resultMsg) {
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        CTPurchaseCoreActivity activity = CTPurchaseCoreActivity.getInstance();

        // Same extra value as traceBuildOrder, plus the result code and message passed through
        // unchanged.
        traceService.sendFullEvent("CUN_BUNDLE_PURCHASE", "BuildOrder", activity != null ? "" + activity.getPurchaseFrom() : null, resultCode, resultMsg);

    }

    @Override
    public void traceCreateOrderResult(String resultCode, String resultMsg) {
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        // No activity lookup here, so the extra value is always null.
        traceService.sendFullEvent("CUN_BUNDLE_PURCHASE", "CreateOrder", null, resultCode, resultMsg);
    }

    @Override
    public void forwardContextB(Context context, int hashCode) {

    }

    @Override
    public void forwardI() {

    }

    @Override
    public void forwardJ() {

    }

    @Override
    public void forwardK() {

    }

    @Override
    public void forwardL() {

    }

    @Override
    public void forwardM() {

    }

    @Override
    public void forwardN() {

    }

    @Override
    public void forwardO() {

    }

    @Override
    public void forwardP() {

    }

    @Override
    public void forwardQ() {

    }

    @Override
    public void forwardR() {

    }

    @Override
    public void forwardS() {

    }

    @Override
    public void forwardT() {

    }
}
