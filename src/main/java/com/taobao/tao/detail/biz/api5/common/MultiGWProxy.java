/*
 * Turns one ApiRequest into a blocking plain-http fetch, adding the login session id when the
 * request needs one. The result is stored back on the request as well as returned, so callers can
 * read it either way.
 */
package com.taobao.tao.detail.biz.api5.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;

import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

/**
 * Sends a detail ApiRequest over http and answers as a gateway response: the body as its bytes,
 * SUCCESS for status 200, else the status as the code. Blocks: call it off the main thread.
 */
public class MultiGWProxy {

    public static MtopResponse getHttpData(ApiRequest request, Context context) {
        String url = request.httpUrl;
        if (request.isNeedSession()) {
            ILoginAdapter login = CommonUtils.getLoginAdapter();
            String sid = login == null ? null : login.getSid();
            if (!TextUtils.isEmpty(sid)) {
                url = Uri.parse(url).buildUpon().appendQueryParameter("sid", sid).build().toString();
            }
        }
        Response response = new DegradableNetwork(context).syncSend(new RequestImpl(url), null);
        MtopResponse mtopResponse;
        if (response != null && response.getStatusCode() == 200) {
            mtopResponse = new MtopResponse(ErrorConstant.SUCCESS, "");
        } else {
            // No response at all gives the code "-1" with an empty message.
            int status = response == null ? -1 : response.getStatusCode();
            mtopResponse = new MtopResponse(String.valueOf(status), response == null ? "" : response.getDesc());
        }
        // Body, status and headers are copied for any response, not just 200, so an error page's
        // body stays readable.
        if (response != null) {
            mtopResponse.setBytedata(response.getBytedata());
            mtopResponse.setResponseCode(response.getStatusCode());
            mtopResponse.setHeaderFields(response.getConnHeadFields());
        }
        request.response = mtopResponse;
        return mtopResponse;
    }
}
