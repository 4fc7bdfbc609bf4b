/*
 * Wraps an mtop response whose payload is a FetchCouponModel, kept in one field.
 */
package com.taobao.android.detail.sdk.request.coupon;

import com.taobao.android.detail.sdk.model.network.coupon.FetchCouponModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class FetchCouponResult extends BaseOutDo {

    private FetchCouponModel data;

    /**
     * Narrows the base return type; returns null until setData has run.
     */
    @Override
    public FetchCouponModel getData() {
        return data;
    }

    public void setData(FetchCouponModel data) {
        this.data = data;
    }
}
