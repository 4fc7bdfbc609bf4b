/*
 * Response wrapper for the single-station query, holding the typed station data in a private field
 * with a getter and setter.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySingleStationResponse extends BaseOutDo  {
	
	private QuerySingleStationResponseData data;

	@Override
	public QuerySingleStationResponseData getData() {
		return data;
	}

	public void setData(QuerySingleStationResponseData data) {
		this.data = data;
	}
}
