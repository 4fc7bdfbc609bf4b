/*
 * Turns the result of a coupon claim request made for CouponViewHolder into feedback for the user.
 * An error whose session is invalid goes to the login adapter. Any other error shows the server's
 * message, or a fixed failure message when there is none. Success shows a fixed success message.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.text.TextUtils;

import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

import unnamed.CouponViewHolder;
import unnamed.DensityUtils;

public class CouponViewHolder$1 implements ApiRequestListener {
    final CouponViewHolder viewHolder;

    public CouponViewHolder$1(CouponViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onError(MtopResponse response) {
        Exist.b(Exist.a() ? 1 : 0);
        // The session check runs first, so an invalid session leads to login and never to a toast,
        // even when the response also carries a message.
        if((response != null) && (response.isSessionInvalid())) {
            DensityUtils.requireLoginAdapter().login(true);
            return;
        }

        if((response != null) && (!TextUtils.isEmpty(response.getRetMsg()))) {
            DensityUtils.showToast(response.getRetMsg());
            return;
        }

        DensityUtils.showToast("领取失败！");
    }

    @Override
    public void onSuccess(Object result) {
        Exist.b(Exist.a() ? 1 : 0);
        DensityUtils.showToast("领取成功，尽情购物吧！");
    }
}
