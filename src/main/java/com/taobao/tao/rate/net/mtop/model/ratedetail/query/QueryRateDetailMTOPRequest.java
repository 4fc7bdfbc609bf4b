/*
 * Builds the session-bound request for the detail of one rate, version 3.0, keyed by the rate id
 * and the rated user's id.
 */
package com.taobao.tao.rate.net.mtop.model.ratedetail.query;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class QueryRateDetailMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = -1742702362176796436L;

    public QueryRateDetailMTOPRequest() {
        super();
        setApiName("mtop.taobao.rate.detail");
        setVersion("3.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    /**
     * The rate id goes out under the key feedId, and setSellerId below uses ratedUid.
     */
    public void setRateId(String rateId) {
        dataParams.put("feedId", rateId);
    }

    public void setSellerId(String sellerId) {
        dataParams.put("ratedUid", sellerId);
    }

    /**
     * String.valueOf gives the text "true" or "false".
     */
    public void setEncode(boolean isEncode) {
        dataParams.put("isEncode", String.valueOf(isEncode));
    }
}
