/*
 * Wraps the suggest reply, overriding getData with a narrower return type so it returns
 * MtopTaobaoWsearchSuggestResponseData, which is null until setData runs.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
* mtop response class
* API_NAME="mtop.taobao.wsearch.suggest"
* VERSION="1.0"
*/
public class MtopTaobaoWsearchSuggestResponse extends BaseOutDo
{
	private MtopTaobaoWsearchSuggestResponseData data;
	
	@Override
	public MtopTaobaoWsearchSuggestResponseData getData() {
		return data;
	}
	
	public void setData(MtopTaobaoWsearchSuggestResponseData data) {
		this.data = data;
	}
}
