/*
 * MTOP output wrapper whose getData override returns the typed feedback payload stored through
 * setData.
 */
package com.taobao.cun.bundle.personalcenter.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoFeedbackServiceFeedbackResponse extends BaseOutDo{
    //返回数据
    private ComCuntaoFeedbackServiceFeedbackResponseData data;

	@Override
	public ComCuntaoFeedbackServiceFeedbackResponseData getData() {
		return this.data;
	}

	public void setData(ComCuntaoFeedbackServiceFeedbackResponseData data) {
		this.data = data;
	}

}
