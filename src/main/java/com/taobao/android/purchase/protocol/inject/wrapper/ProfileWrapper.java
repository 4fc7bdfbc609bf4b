/*
 * Each method forwards to one call on the injected ProfileProtocol and does nothing while profile
 * is null, so callers need no null check before injection. Most methods pass through to the method
 * of the same name. forwardF and forwardG map to traceBuildOrder and traceCreateOrder, and
 * forwardPair and forwardPairB map to the matching result calls. Only the two pair methods also
 * filter their arguments.
 */
package com.taobao.android.purchase.protocol.inject.wrapper;

import android.content.Context;

import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.android.purchase.protocol.inject.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

import java.util.HashMap;

public class ProfileWrapper {

    /**
     * Static field filled by the injection engine and shared by all callers; until it is set,
     * every method here is a no-op.
     */
    @ExternalInject
    public static ProfileProtocol profile;

    /**
     * No order is enforced between the build and create traces; each call stands alone.
     */
    public static void forwardF() {

        if (profile != null) {
            profile.traceBuildOrder();
        }
    }

    public static void forwardG() {

        if (profile != null) {
            profile.traceCreateOrder();
        }
    }

    public static void forwardH() {

        if (profile != null) {
            profile.forwardH();
        }
    }

    public static void forwardI() {

        if (profile != null) {
            profile.forwardI();
        }
    }

    public static void forwardJ() {

        if (profile != null) {
            profile.forwardJ();
        }
    }

    public static void forwardK() {

        if (profile != null) {
            profile.forwardK();
        }
    }

    public static void forwardL() {

        if (profile != null) {
            profile.forwardL();
        }
    }

    public static void forwardM() {

        if (profile != null) {
            profile.forwardM();
        }
    }

    public static void forwardN() {

        if (profile != null) {
            profile.forwardN();
        }
    }

    public static void forwardO() {

        if (profile != null) {
            profile.forwardO();
        }
    }

    public static void forwardP() {

        if (profile != null) {
            profile.forwardP();
        }
    }

    public static void forwardQ() {

        if (profile != null) {
            profile.forwardQ();
        }
    }

    public static void forwardR() {

        if (profile != null) {
            profile.forwardR();
        }
    }

    public static void forwardS() {

        if (profile != null) {
            profile.forwardS();
        }
    }

    public static void forwardA() {

        if (profile != null) {
            profile.forwardA();
        }
    }

    public static void forwardB() {

        if (profile != null) {
            profile.forwardB();
        }
    }

    public static void forwardPair(String a, String b) {

        // A null in either string drops the call entirely, so a build-order result is never traced
        // with only one half present.
        if (profile != null && a != null && b != null) {
            profile.traceBuildOrderResult(a, b);
        }
    }

    public static void forwardPairB(String a, String b) {

        // Same null filtering as forwardPair, applied to the create-order result.
        if (profile != null && a != null && b != null) {
            profile.traceCreateOrderResult(a, b);
        }
    }

    public static void forwardC() {

        if (profile != null) {
            profile.forwardC();
        }
    }

    public static void forwardD() {

        if (profile != null) {
            profile.forwardD();
        }
    }

    public static void forwardE() {

        if (profile != null) {
            profile.forwardE();
        }
    }

    public static void forwardEngine(BuyEngine buyEngine) {

        if (profile != null) {
            profile.forwardEngine(buyEngine);
        }
    }

    /**
     * result here and group below are passed through as given; no range is checked at this layer.
     */
    public static void forwardContext(Context context, int result) {

        if (profile != null) {
            profile.forwardContext(context, result);
        }
    }

    public static void forwardContextB(Context context, int group) {

        if (profile != null) {
            profile.forwardContextB(context, group);
        }
    }


    /**
     * map may be null; AbsSubscriber passes null, and the value reaches the profile unchanged.
     */
    public static void forwardEvent(PurchaseEvent event, HashMap<String, Object> map) {

        if (profile != null) {
            profile.forwardEvent(event, map);
        }
    }

    /**
     * Unlike the pair methods, this passes null strings on to the profile.
     */
    public static void forwardQuad(String a, String b, String c, String d) {

        if (profile != null) {
            profile.forwardQuad(a, b, c, d);
        }
    }

    public static void forwardT() {

        if (profile != null) {
            profile.forwardT();
        }

    }
}
