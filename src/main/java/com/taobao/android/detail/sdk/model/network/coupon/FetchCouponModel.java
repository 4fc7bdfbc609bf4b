/*
 * isSuccess is true only when status equals "SUCCESS" exactly, so null or differently cased values
 * give false.
 */
package com.taobao.android.detail.sdk.model.network.coupon;

import java.io.Serializable;

public class FetchCouponModel implements Serializable {

    public String status;
    public String message;

    public boolean isSuccess() {
        return "SUCCESS".equals(status);
    }
}
