/*
 * Gives purchase code one static entry point for timing marks and event reports, each method
 * forwarding to a matching method of the shared profiler field. Calls come in Start/End pairs for
 * the build-order load, init, request and refresh phases and for the create-order load, generate
 * and request phases. Single commit calls report outcomes and user actions. Every method checks
 * the field for null first, so callers need no guard and every call does nothing until a
 * ProfileProtocol has been assigned.
 */
package com.taobao.tao.purchase.utils;

import com.taobao.tao.purchase.definition.ProfileProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;

import pnf.this_.object.does.not.Exist;

import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class PurchaseProfiler {
    /**
     * Shared by all methods and assigned from outside this class; it may stay null, and if it is
     * replaced, later calls go to the new instance.
     */
    @ExternalInject
    public static ProfileProtocol profiler;

    public static void watchBuildOrderLoadStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderLoadStart();
        }
    }

    public static void watchBuildOrderLoadEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderLoadEnd();
        }
    }

    public static void watchBuildOrderInitStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderInitStart();
        }
    }

    public static void watchBuildOrderInitEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderInitEnd();
        }
    }

    /**
     * The Request pair maps onto the protocol's Query methods, so this reaches
     * watchBuildOrderQueryStart; keep both names in mind when tracing callers.
     */
    public static void watchBuildOrderRequestStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderQueryStart();
        }
    }

    public static void watchBuildOrderRequestEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderQueryEnd();
        }
    }

    public static void watchBuildOrderRefreshStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderRefreshStart();
        }
    }

    public static void watchBuildOrderRefreshEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchBuildOrderRefreshEnd();
        }
    }

    public static void watchCreateOrderLoadStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderLoadStart();
        }
    }

    public static void watchCreateOrderLoadEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderLoadEnd();
        }
    }

    public static void watchCreateOrderGenerateStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderGenerateStart();
        }
    }

    public static void watchCreateOrderGenerateEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderGenerateEnd();
        }
    }

    /**
     * Same Request-to-Query mapping as the build-order pair: this reaches
     * watchCreateOrderQueryStart, and its End partner reaches watchCreateOrderQueryEnd.
     */
    public static void watchCreateOrderRequestStart() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderQueryStart();
        }
    }

    public static void watchCreateOrderRequestEnd() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.watchCreateOrderQueryEnd();
        }
    }

    public static void commitBuildOrderSuccessEvent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitBuildOrderSuccessEvent();
        }
    }

    public static void commitCreateOrderSuccessEvent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitCreateOrderSuccessEvent();
        }
    }

    /**
     * Reported only when the profiler is set and both strings are non-null; a call such as ("E01",
     * null) is dropped with no notice, while empty strings still pass. The protocol method is
     * named Failed, not Failure.
     */
    public static void commitBuildOrderFailureEvent(String errorCode, String errorBody) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null && errorCode != null && errorBody != null) {
            profiler.commitBuildOrderFailedEvent(errorCode, errorBody);
        }
    }

    /**
     * Same rule as the build-order failure: a null code or body drops the event silently.
     */
    public static void commitCreateOrderFailureEvent(String errorCode, String errorBody) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null && errorCode != null && errorBody != null) {
            profiler.commitCreateOrderFailedEvent(errorCode, errorBody);
        }
    }

    public static void commitChangeShipAddressEvent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitChangeShipAddressEvent();
        }
    }

    public static void commitClickBackButtonEvent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitClickBackButtonEvent();
        }
    }

    public static void commitDatePickerClickedEvent() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitDatePickerClickedEvent();
        }
    }

    /**
     * The BuyEngine is passed through untouched, null included; only the profiler reference is
     * checked.
     */
    public static void commitClickConfirmButtonEvent(BuyEngine orderInfo) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitClickConfirmButtonEvent(orderInfo);
        }
    }

    /**
     * recycleIndex goes through unchanged with no range check; the leave event below takes its
     * index the same way.
     */
    public static void commitEnterPageEvent(int recycleIndex) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitEnterPageEvent(recycleIndex);
        }
    }

    public static void commitLeavePageEvent(int recycleIndex) {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.commitLeavePageEvent(recycleIndex);
        }
    }

    /**
     * Forwards the dump request; what is written, and where, is left to the profiler
     * implementation.
     */
    public static void dump() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        if (profiler != null) {
            profiler.dump();
        }
    }
}
