/*
 * Builds the request map for the rights query. It holds the optional serviceIds string and always
 * adds the fixed field model=Detail.
 */
package com.taobao.android.detail.sdk.request.rights;

import com.pnf.dex2jar2;
import com.taobao.android.detail.sdk.request.MtopRequestParams;

import java.util.HashMap;

/**
 * queryOrderService接口参数
 *
 */
public class RightListRequestParams implements MtopRequestParams {


    private String serviceIds;

    public RightListRequestParams(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    @Override
    public HashMap<String, String> buildParams() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final HashMap<String, String> params = new HashMap<String, String>();
        // A null serviceIds leaves the key out. For "a,b" the map is {serviceIds=a,b,
        // model=Detail}.
        if (serviceIds != null) {
            params.put("serviceIds", this.serviceIds);
        }
        params.put("model", "Detail");
        return params;
    }



}
