/*
 * Helpers for MtopResponse results: getResult parses the body's "data" field into a given class,
 * isLimit and isAliPayError classify failures, and the tip methods choose a message that the toast
 * methods show as a long toast.
 */
package com.taobao.order.common.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * @功能描述 mtop部分response的处理封装
 */
public class ResponseHelper {

    public static <T>T getResult(MtopResponse response,Class<T> t) {
        T result = null;
        try {
            // Decodes the byte body as UTF-8, reads its "data" field as a string, then parses that
            // string into t. Any exception, for example from a null response or malformed JSON, is
            // swallowed and null is returned.
            result = (T) JSONObject.parseObject(
                    JSONObject.parseObject(
                            new String(response.getBytedata(), "utf-8")
                    ).getString("data")
                    , t);
        } catch (Exception e) {
        }

        return result;
    }

    //# MTOP访问流控的返回码为420 499 599 可用 MtopResponse.isApiLockedResult() 来判断
    public static boolean isLimit(MtopResponse response) {
        if (response == null) return false ;
        // True when the response code is 420, 499 or 599, or when the response reports itself
        // API-locked; the int code is turned into a string first, e.g. 499 becomes "499".
        if ((response != null && isLimitCode(String.valueOf(response.getResponseCode()))) || response.isApiLockedResult()) {
            return true;
        }
        return false;
    }



    private static boolean isLimitCode(String code){
        return (!TextUtils.isEmpty(code)&&code.equals("420"))||(code.equals("499"))||(code.equals("599"));
    }

    public static boolean isAliPayError(MtopResponse response){
           if(response!=null){
               // The literal is the receiver, so a null retCode gives false.
               return  "NoAlipayUserError".equals(response.getRetCode());
           }
           return false;
    }

    public static String getNormalErrorTips(MtopResponse response) {
        // The server message is used when present; otherwise a fixed fallback tip is returned.
        if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
            return response.getRetMsg();
        } else {
            return "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        }
    }

    public static String getSystemErrorTips(MtopResponse response){
        if (response==null){
            return "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        }
        // Checks run in order and the first match decides: system errors, 41X results and API
        // locks share one tip, network errors get another, and anything else gets the same tip as
        // a null response.
        if(response.isSystemError()){
            return "\u54ce\u54df\u5582\uff0c\u88ab\u6324\u7206\u5566\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
        }else if(response.is41XResult()){
            return "\u54ce\u54df\u5582\uff0c\u88ab\u6324\u7206\u5566\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
        }else if(response.isApiLockedResult()){
            return "\u54ce\u54df\u5582\uff0c\u88ab\u6324\u7206\u5566\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
        }else if(response.isNetworkError()){
            return "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u73af\u5883!";
        }else{
            return "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01";
        }
    }


    public static void showErrorToast(MtopResponse response, Activity activity) {
        showToast(activity,getNormalErrorTips(response));
    }

    public static void showSystemErrorToast(MtopResponse response, Activity activity) {
        showToast(activity,getSystemErrorTips(response));
    }

    private static void showToast(Activity activity, String tips){
        // Nothing is shown for a null activity or an empty tip.
        if (activity != null && !TextUtils.isEmpty(tips)) {
            Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
        }
    }
}
