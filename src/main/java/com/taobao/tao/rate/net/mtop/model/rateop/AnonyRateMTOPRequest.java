/*
 * Builds a session-bound request that makes one rate anonymous, given the rated user's id and the
 * rate id sent as feedId.
 */
package com.taobao.tao.rate.net.mtop.model.rateop;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class AnonyRateMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = 8714258053108596378L;

    public AnonyRateMTOPRequest() {
        super();
        setApiName("mtop.taobao.rate.anony");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    /**
     * Each setter overwrites any earlier value for its key, since the map keeps one entry per key.
     */
    public void setRatedUser(String ratedUser) {
        dataParams.put("ratedUid", ratedUser);
    }

    public void setRate(String rateId) {
        dataParams.put("feedId", rateId);
    }
}
