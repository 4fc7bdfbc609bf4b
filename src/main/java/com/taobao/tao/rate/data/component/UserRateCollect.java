package com.taobao.tao.rate.data.component;

/**
 * The counts shown on the user's rate page: rates given, rates with pictures, thanks received.
 */
public class UserRateCollect {

    public String commitRateCount;
    public String picRateCount;
    public String thankRateCount;
}
