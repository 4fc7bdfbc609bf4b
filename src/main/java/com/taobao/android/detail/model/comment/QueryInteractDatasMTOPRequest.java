/*
 * Builds a request that queries interaction data for a batch of rate ids for the current user,
 * with no session or encoding.
 */
package com.taobao.android.detail.model.comment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.MtopRequest;

public class QueryInteractDatasMTOPRequest extends MtopRequest {

	private static final long serialVersionUID = -2847860447937939164L;

	public QueryInteractDatasMTOPRequest() {
		super();
		setApiName("mtop.taobao.rate.interactDatas");
		setVersion("1.0");
		setNeedEcode(false);
		setNeedSession(false);
		dataParams = new HashMap<String, String>();
	}
	
	public void setRateIds(List<String> rateIds) {
		// fastjson serialises the list into a JSON array string; for example, ids a and b become
		// ["a","b"].
		dataParams.put("rateIds", JSONObject.toJSONString(rateIds));
	}
	
	public void setCurrentUserId(String userid) {
	    if (StringUtils.isBlank(userid)) {// 未登陆
	        dataParams.put("userId", "0");
	    } else {
	        dataParams.put("userId", userid);
	    }
	}
}
