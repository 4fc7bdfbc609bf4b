/*
 * Wraps the combo reply in BaseOutDo; getData and getComboData both return the field that setData
 * stores, so either accessor sees the same object.
 */
package com.taobao.android.detail.sdk.model.network.combo;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryComboResult extends BaseOutDo {
    private QueryComboData data;

    @Override
    public Object getData() {
        return getComboData();
    }

    public QueryComboData getComboData() {
        return data;
    }

    public void setData(QueryComboData data) {
        this.data = data;
    }
}
