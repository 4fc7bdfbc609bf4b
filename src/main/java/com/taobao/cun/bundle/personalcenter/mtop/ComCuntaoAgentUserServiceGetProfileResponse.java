/*
 * Response wrapper for the getProfile call; getData overrides the BaseOutDo accessor so callers
 * receive the typed profile data stored through setData.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoAgentUserServiceGetProfileResponse extends BaseOutDo {
	
	private ComCuntaoAgentUserServiceGetProfileResponseData data;

	public void setData(ComCuntaoAgentUserServiceGetProfileResponseData data){
		this.data = data;
	}
	@Override
	public ComCuntaoAgentUserServiceGetProfileResponseData getData() {
		return this.data;
	}

}
