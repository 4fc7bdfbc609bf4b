/*
 * Stand-in for the any-network SDK's AllInOneANService (outside SDK, not available): sends an
 * API request through the gateway client (mtopsdk stand-in) and answers with its body.
 */
package com.alibaba.android.anynetwork.plugin.allinone;

import android.content.Context;

import com.alibaba.android.anynetwork.core.ANResponse;

import org.json.JSONObject;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class AllInOneANService {

    private final Context context;

    public AllInOneANService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sends api@version with params, on the calling thread. */
    public ANResponse request(String api, String version, Map<String, String> params) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setData(new JSONObject(params).toString());
        request.dataParams.putAll(params);
        MtopResponse response = Mtop.instance(context).build(request, null).syncRequest();
        return new ANResponse(response != null && response.isApiSuccess(),
                response == null ? null : response.getBytedata());
    }
}
