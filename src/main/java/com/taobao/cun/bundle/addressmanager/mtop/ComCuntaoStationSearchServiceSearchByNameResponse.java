/*
 * Response wrapper for the search-by-name call, holding its payload in a private field reached
 * through getData and setData.
 */
package com.taobao.cun.bundle.addressmanager.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComCuntaoStationSearchServiceSearchByNameResponse extends BaseOutDo{

	private ComCuntaoStationSearchServiceSearchByNameResponseData data;

	/**
	 * Narrows getData's return type to the typed data class, so callers need no cast.
	 */
	@Override
	public ComCuntaoStationSearchServiceSearchByNameResponseData getData() {
		return data;
	}

	public void setData(ComCuntaoStationSearchServiceSearchByNameResponseData data) {
		this.data = data;
	}


}
