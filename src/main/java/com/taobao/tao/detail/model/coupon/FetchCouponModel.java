/*
 * Carries a coupon-fetch result code and message. isSuccess is true only when retCode equals
 * SUCCESS exactly, case included, and is false for a null retCode.
 */
package com.taobao.tao.detail.model.coupon;

import java.io.Serializable;

public class FetchCouponModel implements Serializable {

    public String retCode;
    public String retMsg;

    public boolean isSuccess() {
        return "SUCCESS".equals(this.retCode);
    }
}
