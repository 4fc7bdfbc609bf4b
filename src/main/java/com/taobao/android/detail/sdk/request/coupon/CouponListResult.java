/*
 * Wraps an mtop response whose payload is a CouponListModel, kept in one field.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.model.network.coupon.CouponListModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class CouponListResult extends BaseOutDo {

    private CouponListModel data;

    /**
     * Narrows the base return type; returns null until setData has run.
     */
    @Override
    public CouponListModel getData() {
        return data;
    }

    public void setData(CouponListModel data) {
        this.data = data;
    }
}
