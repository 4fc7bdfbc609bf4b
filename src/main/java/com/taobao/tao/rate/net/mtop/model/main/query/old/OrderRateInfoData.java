/*
 * Response data for one order's rate page: order type, main and sub-order rate parts, component
 * info and a redirect URL.
 */
package com.taobao.tao.rate.net.mtop.model.main.query.old;

import java.util.ArrayList;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OrderRateInfoData implements IMTOPDataObject {

    private final String tag = "class:OrderRateInfoData";

    public String orderType;
    public MainOrderRateInfo mainOrderRateInfo;
    public ArrayList<SubOrderRateInfos> subOrderRateInfos;
    public ComponentInfo componentInfo;

    public String redirectUrl;

    public boolean isTmall() {
        // True only when orderType is exactly "2"; null or any other value gives false.
        return "2".equals(orderType);
    }
}
