/*
 * Bridges the seckill bottom bar to the network layer: its request callbacks become gateway or
 * MTOP calls, and the outcome is reported back through a StringEasyCallback. executeHttp sends a
 * prepared URL through MultiGWProxy. executeMtopRequest builds an MTOP request from the API name,
 * the version and a JSON form of the given object, then unwraps the business result inside the
 * response. Both calls block the calling thread and use the context passed to the constructor.
 */
package com.taobao.tao.detail.activity.seckill;

import android.content.Context;
import android.taobao.apirequest.ApiResponse;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.bean.DetailSecKillOrderBean;
import com.taobao.sdk.seckill.mtop.ApiParams;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.MultiGWProxy;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class SeckillListenerImpl implements  BottomBarSeckillViewHolder.SecKillListener{

    /**
     * Context handed both to the gateway proxy and to the Mtop instance.
     */
    private Context mContext;

    public SeckillListenerImpl(Context ctx){
        mContext=ctx;
    }



    @Override
    public void toPay(DetailSecKillOrderBean seckillOrderBean) {

         // The order number serves as the URL base, with the session id, the ttid and a fixed
         // refer appended as query parameters.
         String url = String.format(
                "%s&sid=%s&ttid=%s&refer=tbc",
                seckillOrderBean.getOrderNumber(),
                CommonUtils.getLoginAdapter().getSid(),
                 CommonUtils.getTtid());

    }

    /*
     * 秒杀接口
     */
    @Override
    public void executeHttp(String httpUrl, StringEasyCallback callback) {
        try {
            ApiRequest apiRequest=new ApiRequest();
            apiRequest.httpUrl=httpUrl;
            apiRequest.setNeedSession(true);
            // Blocking call, so the callback below runs on this same thread.
            MtopResponse response = MultiGWProxy.getHttpData(apiRequest,mContext);

            if (response != null && response.isApiSuccess()
                    && response.getBytedata() != null) {
                String retStr = new String(response.getBytedata(), "UTF-8");
                callback.onSuccess(retStr);
            } else {
                // When the response is null, reading its ret code throws, and the catch below
                // reports the generic failure instead.
                callback.onFailure(response.getRetCode(),response.getRetMsg());
            }
        } catch (Exception e) {
            // Any exception, including a failed body decode, maps to code "1" with a fixed
            // try-again-later message.
            callback.onFailure("1", "小二很忙，系统很累，请稍后重试");

            LogUtils.logException(e);
        }
    }


    @Override
    public void executeMtopRequest(ApiParams apiParams, Object obj,
                                   StringEasyCallback callback) {
        MtopRequest request = new MtopRequest();
        request.setApiName(apiParams.getApiName());
        request.setVersion(apiParams.getVersion());
        request.setData(JSON.toJSONString(obj));
        request.setNeedSession(true);
        request.setNeedEcode(true);
        // Synchronous GET built with the app ttid, so the callback runs on the calling thread.
        MtopResponse response = Mtop.instance(mContext)
                .build(request, CommonUtils.getTtid())
                .reqMethod(MethodEnum.GET).syncRequest();
        if (response != null && response.isApiSuccess()
                && response.getBytedata() != null) {
            try {
                String retStr = new String(response.getBytedata(), "UTF-8");
                ApiResponse ret = new ApiResponse();
                // A successful MTOP call still carries a business result, and parseResult fills
                // success, data and the error code and message from the body.
                ret.parseResult(retStr);
                if (ret.success) {
                    callback.onSuccess(ret.data.toString());
                } else {
                    callback.onFailure(ret.errCode,
                            ret.errInfo);
                }
            } catch (Exception e) {
                // Parse or decode errors report code "1" with an empty message.
                callback.onFailure("1", "");

                LogUtils.logException(e);
            }
        } else if(response!=null){
            callback.onFailure(response.getRetCode(),response.getRetMsg());
        }
    }



}
