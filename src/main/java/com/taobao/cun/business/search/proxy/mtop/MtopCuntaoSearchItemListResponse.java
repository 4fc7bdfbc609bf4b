/*
 * Wraps the search-result reply, overriding getData with a narrower return type so callers get
 * SearchItemListResponseData, which is null until setData runs.
 */
package com.taobao.cun.business.search.proxy.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
* mtop response class
* API_NAME="mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo"
* VERSION="1.0"
*/
public class MtopCuntaoSearchItemListResponse extends BaseOutDo
{
	private SearchItemListResponseData data;
	
	@Override
	public SearchItemListResponseData getData() {
		return data;
	}
	
	public void setData(SearchItemListResponseData data) {
		this.data = data;
	}
}
