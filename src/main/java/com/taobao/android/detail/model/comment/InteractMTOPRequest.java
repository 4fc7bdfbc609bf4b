/*
 * Builds the interact request, which needs a session. The constructor fixes the api, the version
 * and three constant params, and setParams adds the account, target and share details.
 */
package com.taobao.android.detail.model.comment;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopRequest;

public class InteractMTOPRequest extends MtopRequest {

	private static final long serialVersionUID = 946043007773340706L;

	public InteractMTOPRequest() {
		super();
		this.setApiName("mtop.taobao.rate.interact");
		this.setVersion("1.0");
		this.setNeedEcode(true);
		this.setNeedSession(true);
		dataParams = new HashMap<String, String>();
		dataParams.put("interactType", "1");
		dataParams.put("targetType", "11");
		dataParams.put("subType", "0");
	}

	/**
	 * share must not be null because its urls are read directly. The title is always the same
	 * fixed Chinese text.
	 */
	public void setParams(String rateId, String accountId, DetailCommentItem.CommentShareItem share) {
		dataParams.put("accountId", accountId);
		dataParams.put("targetId", rateId);
		dataParams.put("targetCover", share.coverUrl);
		dataParams.put("targetTitle", "这条评价很有意思，快来看看吧！");
		dataParams.put("targetUrl", share.targetUrl);
	}
}
