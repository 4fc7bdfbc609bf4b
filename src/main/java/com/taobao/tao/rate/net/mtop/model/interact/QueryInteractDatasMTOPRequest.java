/*
 * Builds the request that looks up interact data for a batch of rate ids, with neither encoding
 * nor session needed.
 */
package com.taobao.tao.rate.net.mtop.model.interact;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.MtopRequest;

public class QueryInteractDatasMTOPRequest extends MtopRequest {

    private static final long serialVersionUID = -2847860447937939164L;

    public QueryInteractDatasMTOPRequest() {
        setApiName("mtop.taobao.rate.interactDatas");
        setVersion("1.0");
        setNeedEcode(false);
        setNeedSession(false);
        dataParams = new HashMap<String, String>();
    }

    public void setRateIds(List<String> rateIds) {
        // The whole list is sent as one JSON array string, for example ["a","b"] for two ids.
        dataParams.put("rateIds", JSONObject.toJSONString(rateIds));
    }

    public void setCurrentUserId(String userId) {
        // A blank user id, including null, is sent as "0" so the userId param is always filled.
        if (StringUtils.isBlank(userId)) {
            dataParams.put("userId", "0");
        } else {
            dataParams.put("userId", userId);
        }
    }

}
