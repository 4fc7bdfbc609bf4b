/*
 * Holds an mtop response payload as a single AreaInfoModel in data, exposed through getData and
 * setData.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaResult extends BaseOutDo {
    private AreaInfoModel data;

    public AreaInfoModel getData() {
        return this.data;
    }

    public void setData(AreaInfoModel data) {
        this.data = data;
    }

}
