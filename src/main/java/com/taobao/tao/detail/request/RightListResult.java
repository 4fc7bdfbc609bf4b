/*
 * Wraps the rights list payload; getData delegates to getRightList, so both return the
 * RightListModel stored by setData, or null before it is set.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.right.RightListModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class RightListResult extends BaseOutDo {
	
	private RightListModel data;

	@Override
	public Object getData() {
        return getRightList();
	}

	public RightListModel getRightList() {
		return data;
	}

	public void setData(RightListModel data) {
		this.data = data;
	}
}
