/*
 * Holds the parsed payload of an area query; getData and getAreaInfo both return the AreaInfoModel
 * stored by setData, or null before it is set.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class QuerySupportedAreaResult extends BaseOutDo {
	
	private AreaInfoModel data;

	@Override
	public Object getData() {
        return getAreaInfo();
	}

	public AreaInfoModel getAreaInfo() {
		return data;
	}

	public void setData(AreaInfoModel data) {
		this.data = data;
	}
}
