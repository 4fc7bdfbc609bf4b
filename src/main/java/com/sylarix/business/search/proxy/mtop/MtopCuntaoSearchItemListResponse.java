/*
 * Holds the search-list result as one MtopCuntaoSearchItemListResponseData, stored by setData and
 * read back either typed or, through getData, as Object.
 */
package com.sylarix.business.search.proxy.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

import pnf.this_.object.does.not.Exist;

public class MtopCuntaoSearchItemListResponse extends BaseOutDo {

    private MtopCuntaoSearchItemListResponseData data;

    /**
     * Delegates to getResponseData, so it yields null until setData runs.
     */
    @Override
    public Object getData() {

        Exist.b(Exist.a() ? 1 : 0);
        return getResponseData();
    }

	public MtopCuntaoSearchItemListResponseData getResponseData() {

	    Exist.b(Exist.a() ? 1 : 0);
		return data;
	}

	public void setData(MtopCuntaoSearchItemListResponseData data) {

	    Exist.b(Exist.a() ? 1 : 0);
		this.data = data;
	}
}
