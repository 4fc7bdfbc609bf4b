/*
 * Builds a session-bound request that removes a rate, identified by the rated user's id and the
 * rate id sent as feedId, along with a source tag.
 */
package com.taobao.tao.rate.net.mtop.model.rateop;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class RemoveRateMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = -9009591788741717377L;

    public RemoveRateMTOPRequest() {
        super();
        setApiName("mtop.taobao.rate.remove");
        setVersion("1.0");
        setNeedEcode(true);
        setNeedSession(true);
        dataParams = new HashMap<String, String>();
    }

    public void setRatedUser(String ratedUser) {
        dataParams.put("ratedUid", ratedUser);
    }

    public void setRate(String rateId) {
        dataParams.put("feedId", rateId);
    }

    /**
     * A setter left uncalled simply omits its key from the data map.
     */
    public void setSource(String source) {
        dataParams.put("source", source);
    }
}
