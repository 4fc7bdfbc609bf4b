/*
 * Carries a RightListModel as the data payload of an mtop response object.
 */
package com.taobao.android.detail.sdk.request.rights;

import com.taobao.android.detail.sdk.model.network.right.RightListModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class RightListResult extends BaseOutDo {
	private RightListModel data;

	/**
	 * Narrows the inherited getter to the typed model; null until setData runs.
	 */
	@Override
	public RightListModel getData() {
		return data;
	}

	public void setData(RightListModel data) {
		this.data = data;
	}
}
