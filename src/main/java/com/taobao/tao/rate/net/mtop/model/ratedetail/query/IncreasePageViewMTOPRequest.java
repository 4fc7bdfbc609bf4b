/*
 * Builds a session-bound request that adds one to a rate's view count; the interaction type and
 * subtype are fixed at construction, and only the rate id is left to the caller.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class IncreasePageViewMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = -1318616875825009631L;

    public IncreasePageViewMTOPRequest() {
        super();
        setApiName("mtop.taobao.rate.incInteractCount");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
        dataParams.put("interactType", "100"); //增加访问量
        dataParams.put("subType", "0");
    }

    /**
     * Call this before sending; without it the request carries no rateId key.
     */
    public void setRateId(String rateId) {
        dataParams.put("rateId", rateId);
    }
}
