/*
 * Receives the callbacks of a template request. On success, it decodes the response body and
 * passes the text to the TemplateManager singleton's saveTemplate. Every other callback only
 * writes a debug log, and only when OrderSdk logging is on.
 */
package com.taobao.order.template;

import android.util.Log;

import com.taobao.order.OrderSdk;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

import unnamed.MtopRequestListener;

/**
 * 模板请求的回调
 */
public class TemplateRequestListener implements MtopRequestListener {
    private static String TAG = TemplateRequestListener.class.getSimpleName();

    /**
     * saveTemplate is given the raw decoded text, and any parsing or storing is left to it.
     */
    @Override
    public void onSuccess(MtopResponse response, BaseOutDo baseOutDo, Object baseObject, Map<String, String> context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (OrderSdk.isPrintLog()) {
            Log.d(TAG, "onSuccess()");
        }
        // A null response or null body saves nothing, and the previous template stays in use.
        if (null != response && null != response.getBytedata()) {
            try {
                // The whole body, envelope included, is saved. UTF-8 is always supported, so the
                // catch never runs in practice.
                String templateJson = new String(response.getBytedata(), "utf-8");
                TemplateManager.getTemplateManager().saveTemplate(templateJson);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No retry is made here, and because nothing else is called, the template saved earlier stays
     * in place.
     */
    @Override
    public void onError(MtopResponse response, Object baseObject, Map<String, String> context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (OrderSdk.isPrintLog()) {
            Log.d(TAG, "onError()");
        }
    }

    @Override
    public void onSystemError(MtopResponse response, Object baseObject, Map<String, String> context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (OrderSdk.isPrintLog()) {
            Log.d(TAG, "onSystemError()");
        }
    }

    /**
     * The two string arguments and the context map are ignored, and only the callback name is
     * logged.
     */
    @Override
    public void parseParamError(String s, String s1, Map<String, String> context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (OrderSdk.isPrintLog()) {
            Log.d(TAG, "parseParamError()");
        }
    }

    /**
     * Nothing is reset when a request starts, so a later failure cannot clear an earlier saved
     * template.
     */
    @Override
    public void onStart(Map<String, String> context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (OrderSdk.isPrintLog()) {
            Log.d(TAG, "onStart()");
        }
    }
}
