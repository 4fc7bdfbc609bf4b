/*
 * Router condition that requests a real-person verify token through the mtop API
 * mtop.verifycenter.rp.getVerifyToken. The source and biz values come from the message params and
 * fall back to the RealPersonContext defaults filled by SecurityActivator. On success the token is
 * written back into message.params as realPersonToken, where RealPersonAction.startRpFlow reads
 * it, and the callback completes with TRUE. An empty token or a failed call completes with FALSE.
 * Cancelling the invocation cancels the pending request.
 */
package com.taobao.cun.bundle.security.rp;

import android.content.Context;
import android.support.annotation.Keep;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.bizsecurity.R;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.BaseRequest;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.SimpleApiCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeCallback;
import com.taobao.cun.bundle.framework.invoke.InvokeTicket;
import com.taobao.cun.bundle.framework.router.RouterMessage;

import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

@Keep
public class RealPersonCondition {

    @Keep
    public void requestToken(final RouterMessage message, final InvokeCallback callback) {
        String source = message.params.get("source");
        // Null and empty both fall back, so an empty param is replaced by the configured default.
        if (source == null || source.isEmpty()) {
            source = RealPersonContext.source;
        }

        String biz = message.params.get("biz");
        if (biz == null || biz.isEmpty()) {
            biz = RealPersonContext.biz;
        }

        Context context = message.context;

        SimpleApiCallback callback1 = new SimpleApiCallback() {

            @Override
            public void onSuccess(int requestCode, Object response, Object... arguments) {
                // Reads data.result.verifyToken from the Response that the executor was told to
                // parse into, via the class argument in the call below.
                String realPersonToken = ((Response) response).getData().result.verifyToken;
                // A null or empty token counts as failure, so no key is added to params.
                if (realPersonToken != null && !realPersonToken.isEmpty()) {
                    message.params.put("realPersonToken", realPersonToken);
                    callback.completeWithResult(Boolean.TRUE);
                } else {
                    callback.completeWithResult(Boolean.FALSE);
                }
            }

            @Override
            public void onFailure(int requestCode, ResponseMessage responseMessage) {
                // Passes the server's ret code to the caller as the tip before reporting FALSE.
                callback.setTip(responseMessage.getRetCode());
                callback.completeWithResult(Boolean.FALSE);
            }
        };

        ApiService apiService = BundlePlatform.getService(ApiService.class);
        HashMap<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("source", source);
        parameter.put("biz", biz);
        BaseRequest request = new BaseRequest();
        request.API_NAME = "mtop.verifycenter.rp.getVerifyToken";
        request.VERSION = "1.0";
        request.NEED_ECODE = true;
        request.NEED_SESSION = true;
        // Request code 0 is echoed back to callback1 as requestCode. The executor is final so that
        // the cancel listener can reach it.
        final ApiExecutor executor = apiService.executeRequestWithParams(0, request, callback1, parameter, Response.class);

        callback.failWithMessage(context.getString(R.string.security_request_rp_token));
        callback.setCancelListener(new InvokeCallback.CancelListener() {

            @Override
            public void onCancel(InvokeTicket ticket) {
                // Cancelling the invocation cancels the in-flight mtop request.
                executor.cancel();
            }
        });
    }

    /**
     * Response models that mirror the JSON shape data.result.{verifyToken, url, expire};
     * requestToken reads only verifyToken.
     */
    public static class Response extends BaseOutDo {

        public Data data;

        @Override
        public Data getData() {
            return data;
        }
    }

    public static class Data implements IMTOPDataObject {

        public Result result;
    }

    public static class Result implements IMTOPDataObject {

        public String verifyToken;
        public String url;
        public String expire;
    }
}
