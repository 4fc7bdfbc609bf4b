/*
 * Response wrapper for the station query. The payload is one QueryStationResponseData, and getData
 * returns that same object as Object for the BaseOutDo contract.
 */
package com.taobao.order.ui.detail.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryStationResponse extends BaseOutDo {
    private QueryStationResponseData data;

    @Override
    public Object getData() {
        return getResponseData();
    }

    public QueryStationResponseData getResponseData() {
        return data;
    }

    public void setData(QueryStationResponseData data) {
        this.data = data;
    }
}
