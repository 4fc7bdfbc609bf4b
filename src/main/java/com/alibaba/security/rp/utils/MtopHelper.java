/*
 * Builds one mtop request from an API name, a version and string parameters, runs it synchronously
 * and hands back the raw MtopResponse without checking whether it succeeded.
 */
package com.alibaba.security.rp.utils;

import android.content.Context;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

/**
 * 服务端交互的mtop助手类
 */
public class MtopHelper {

    /**
     * 发起mtop的同步请求
     * @param context 上下文，非空
     * @param apiName 接口名
     * @param version 接口版本
     * @param paramsMap 请求参数
     * @return 同步返回mtop的MtopResponse，具体参考到MtopResponse类的相关API的使用
     */
    public static MtopResponse sendRequest(Context context, String apiName, String version, Map<String, String> paramsMap) {
        Mtop mtop = Mtop.instance(context);
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(apiName);
        mtopRequest.setVersion(version);
        mtopRequest.setData(ReflectUtil.converMapToDataStr(paramsMap));
        mtopsdk.mtop.intf.MtopBuilder mtopBuilder = mtop.build(mtopRequest, "tbrpsdk");
        // syncRequest returns only once the response is in, so the calling thread waits for the
        // whole network round trip.
        MtopResponse response = mtopBuilder.syncRequest();
        return response;
    }
}
