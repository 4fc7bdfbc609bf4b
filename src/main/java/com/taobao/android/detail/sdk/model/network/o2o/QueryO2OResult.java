package com.taobao.android.detail.sdk.model.network.o2o;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * The gateway's answer to the store query: its data part.
 */
public class QueryO2OResult extends BaseOutDo {
    private QueryO2OData data;

    @Override
    public QueryO2OData getData() {
        return data;
    }

    public void setData(QueryO2OData data) {
        this.data = data;
    }
}
