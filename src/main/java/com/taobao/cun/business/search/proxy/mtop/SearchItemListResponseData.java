/*
 * Carries the search-result reply as one public Result field, result, which is null until
 * something assigns it.
 */
package com.taobao.cun.business.search.proxy.mtop;

import com.taobao.cun.bundle.search.model.Result;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * mtop response data class
 * API_NAME="mtop.cuntao.searchItemListRemoteService.getAppSearchResultInfo"
 * VERSION="1.0"
 */
public class SearchItemListResponseData implements IMTOPDataObject
{
	public Result result;
}
