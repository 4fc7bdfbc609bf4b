/*
 * Declared through @Implementation as the static injection for CartProfiler, it answers the
 * CartProfilerProtocol callbacks. Only d() and h() do any work: each looks up TraceService from
 * BundlePlatform on every call and sends one event. All other callbacks are empty and no state is
 * kept between calls.
 */
package com.taobao.cun.bundle.cart.provider;

import com.pnf.dex2jar0;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.android.cart.core.utils.CartProfilerProtocol;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;

import mtopsdk.mtop.domain.MtopResponse;

@Implementation(target = CartProfiler.class, injectType = InjectType.STATIC)
public class ProfileProvider implements CartProfilerProtocol {

    @Override
    public void a(boolean isCache) {

    }

    @Override
    public void a(boolean first, boolean second) {

    }

    @Override
    public void a(MtopResponse response, boolean isCache) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void b(boolean success) {

    }

    @Override
    public void c(boolean success) {

    }

    @Override
    public void d(boolean success) {

    }

    @Override
    public void e(boolean visible) {

    }

    @Override
    public void f(boolean visible) {

    }

    @Override
    public void g(boolean success) {

    }

    @Override
    public void a(DataProcessResult dataProcessResult, boolean editingMode) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Sends a page event with spm for page "CUN_BUNDLE_CART" and event "ShowCart", with null
        // as the third argument.
        BundlePlatform.getService(TraceService.class).sendPageEventWithSpm("CUN_BUNDLE_CART", "ShowCart",
                null);
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Uses the same page and event name as d(), but sends a full event that carries the code
        // "70001" and the text "sdk show error".
        BundlePlatform.getService(TraceService.class).sendFullEvent("CUN_BUNDLE_CART", "ShowCart", null, "70001",
                "sdk show error");
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }
}
