/*
 * Holds an mtop response payload as an AreaInfoNewModel, stored in data and read or replaced
 * through getData and setData.
 */
package com.taobao.android.detail.sdk.request.area;

import com.taobao.android.detail.sdk.model.network.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaListResult extends BaseOutDo {
    private AreaInfoNewModel data;

    public AreaInfoNewModel getData() {
        return this.data;
    }

    public void setData(AreaInfoNewModel data) {
        this.data = data;
    }

}
