/*
 * Response wrapper for the modifyUserInfo call; getData overrides the BaseOutDo accessor to return
 * the typed data stored through setData.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceModifyUserInfoResponse extends BaseOutDo {
	
	private ComCuntaoAgentUserServiceModifyUserInfoResponseData data;

	public void setData(ComCuntaoAgentUserServiceModifyUserInfoResponseData data){
		this.data = data;
	}
	@Override
	public ComCuntaoAgentUserServiceModifyUserInfoResponseData getData() {
		return this.data;
	}

}
