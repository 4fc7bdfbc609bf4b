/*
 * Session-bound request for the existing append reviews of an order. Callers put orderId and the
 * archive flag into dataParams.
 */
package com.taobao.tao.rate.net.mtop.model.append.query.old;

import com.pnf.dex2jar3;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class MtopAppendRatesRequest extends MtopRequest {
    public MtopAppendRatesRequest() {
        setApiName("mtop.order.getAppendRates");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        this.dataParams = new HashMap<>();
    }

    public void setArchive(boolean archive) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Stored as the string "true" or "false".
        this.dataParams.put("archive", String.valueOf(archive));
    }

    public void setOrderId(String orderId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.dataParams.put("orderId", orderId);
    }
}
