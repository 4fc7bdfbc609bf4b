/*
 * Response wrapper carrying an AreaInfoNewModel for both area list clients; getData returns the
 * same object as getData_2, typed as Object for BaseOutDo.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaListResult extends BaseOutDo {

    private AreaInfoNewModel data;

    @Override
    public Object getData() {
        return getData_2();
    }

    public AreaInfoNewModel getData_2() {
        return data;
    }

    public void setData(AreaInfoNewModel data) {
        this.data = data;
    }

}
