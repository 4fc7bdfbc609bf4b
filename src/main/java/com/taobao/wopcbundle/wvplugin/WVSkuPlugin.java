/*
 * Opens an item's SKU page for a web caller and reports the page's outcome back through the
 * WindVane callback. execute parses the params into a SkuParam and stores it and the callback in
 * fields, because the answer only arrives later in onActivityResult, which reads both. execute
 * must therefore run before that result comes in, and a second call replaces the first call's
 * state. A successful add-to-cart also sends the caller's app key, seller nick and methodParam to
 * the server in an MTOP request.
 */
package com.taobao.wopcbundle.wvplugin;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.login4android.api.Login;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.tao.util.TaoHelper;
import com.taobao.wopc.core.WopcError;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MtopRequest;

import org.json.JSONObject;

public class WVSkuPlugin extends WVApiPlugin {

    /**
     * Callback from the latest execute call; onActivityResult answers through it.
     */
    private WVCallBackContext mWVContext;

    private SkuParam mSkuParam;

    public static final String WV_API_NAME = "wopc_sku_plugin";

    // 商品详情页面
    public static final String SKU_URL = "http://a.m.taobao.com/sku<itemid>.htm";

    // 商品详情页面响应码
    public static final int FOR_RESULT_CODE = 101;
    /**
     * Result codes the SKU page can return. Codes 5 and 10 have no case below, so they go to the
     * default branch.
     */
    public static final int SKU_ADDCART_SUCCESS = 1;
    public static final int SKU_ADDCART_FINAL = 2;
    public static final int SKU_DOBUY_SUCCESS = 3;
    public static final int SKU_DOBUY_FINAL = 4;
    public static final int SKU_RESULT_CONFIRM = 5;
    public static final int SKU_RESULT_UNSUPPORTED_TYPE = 6;
    public static final int SKU_RESULT_CANCELED = 7;
    public static final int SKU_RESULT_QUERYDATA_FAILED = 8;
    public static final int SKU_RESULT_INVALID_INPUT = 9;
    public static final int SKU_RESULT_NOSKU = 10;
    public static final int SKU_RESULT_NONEXIST_GOODS = 11;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        // The action name is ignored, so every action opens the SKU page.
        mSkuParam = change2SkuParam(params);
        mWVContext = callbackContext;
        // A missing itemId leaves a null or empty, so the call fails at once with ERROR_2001 and
        // no page opens.
        if (TextUtils.isEmpty(mSkuParam.a)) {
            callError(callbackContext, WopcError.ERROR_2001.getCode(), WopcError.ERROR_2001.getMessage());
            return true;
        }
        showSku(mSkuParam, callbackContext);
        return true;
    }

    public void showSku(SkuParam params, WVCallBackContext callbackContext) {
        // For item 123 and sku 456 the URL ends in sku123.htm?skuId=456. Without a skuId no query
        // is added.
        String url = SKU_URL.
                replace("<itemid>", params.a);
        if (!TextUtils.isEmpty(params.b)) {
            url += ("?skuId=" + params.b);
        }
        // A false return from the navigation chain is reported as ERROR_5001. The chain is given
        // FOR_RESULT_CODE, the same code that onActivityResult checks.
        if (!Nav.a(mContext).b(FOR_RESULT_CODE).b(url)) {
            // 打开页面失败
            callError(callbackContext, WopcError.ERROR_5001.getCode(), WopcError.ERROR_5001.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results for other request codes are ignored. Every failure here is sent with error code
        // "6" and a message that names the outcome.
        if (requestCode == FOR_RESULT_CODE) {
            switch (resultCode) {
                case SKU_ADDCART_SUCCESS:
                    // 加入购物车成功
                    success(0);
                    break;
                case SKU_ADDCART_FINAL:
                    // 加入购物车失败
                    callError(mWVContext, "6", "加入购物车失败");
                    break;
                case SKU_DOBUY_SUCCESS:
                    // 购买商品成功
                    success(1);
                    break;
                case SKU_DOBUY_FINAL:
                    // 购买商品失败
                    callError(mWVContext, "6", "购买失败");
                    break;
                case SKU_RESULT_UNSUPPORTED_TYPE:
                    // 不支持的消息类型
                    callError(mWVContext, "6", "不支持的消息类型");
                    break;
                case SKU_RESULT_CANCELED:
                    // 用户取消该操作
                    callError(mWVContext, "6", "用户取消该操作");
                    break;
                case SKU_RESULT_QUERYDATA_FAILED:
                    // 网络请求错误
                    callError(mWVContext, "6", "SKU网络请求失败");
                    break;
                case SKU_RESULT_INVALID_INPUT:
                    // 请求参数无效
                    callError(mWVContext, "6", "缺少必要的参数");
                    break;
                case SKU_RESULT_NONEXIST_GOODS:
                    // 宝贝不存在
                    callError(mWVContext, "6", "宝贝不存在");
                    break;
                // Codes without a case, such as 5, produce the message "resultCode:5".
                default:
                    // 其他结果
                    callError(mWVContext, "6", "resultCode:" + resultCode);
                    break;
            }
        }

    }

    private void success(int businessType) {
        callSuccess(mWVContext, "businissType:" + businessType);
        // Only add-to-cart success (type 0) notifies the server; purchase success (type 1) just
        // answers the page.
        if (businessType == 0) {
            sendISVMessage(mSkuParam.c, mSkuParam.d, businessType, mSkuParam.f);
        }
    }

    private void callSuccess(WVCallBackContext callbackContext, String message) {
        final WVResult result = new WVResult();
        // The payload is {"data": message}, for example {"data":"businissType:0"}.
        result.setResult("HY_SUCCESS");
        result.setSuccess();
        try {
            JSONObject data = new JSONObject();
            data.put("data", message);
            result.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callbackContext.success(result);
    }

    private void callError(WVCallBackContext callbackContext, String code, String errorMessage) {
        final WVResult result = new WVResult();
        result.setResult("HY_FAILED");
        try {
            // The payload carries errorCode and errorMsg, for example
            // {"errorCode":"6","errorMsg":"宝贝不存在"}.
            JSONObject data = new JSONObject();
            data.put("errorCode", code);
            data.put("errorMsg", errorMessage);
            result.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        callbackContext.error(result);
    }

    /**
     * 发送ISV消息
     */
    private void sendISVMessage(String appKey, final String sellerNick, Integer businessType, String methodParam) {
        MtopRequest request = getMtopRequest(appKey, sellerNick, businessType, methodParam);
        ((RemoteBusiness) RemoteBusiness.build(request, TaoHelper.getTTID()).setJsonType(JsonTypeEnum.ORIGINALJSON)
                .useWua()).registeListener(new MtopListener(){
                }).startRequest(request.hashCode(), null);
    }

    /**
     * mtop请求
     */
    private MtopRequest getMtopRequest(String appKey, String sellerNick, Integer businessType, String methodParam) {
        MtopRequest request = new MtopRequest();
        request.setApiName("mtop.interact.open.data");
        request.setVersion("1.0");
        request.setNeedEcode(true);
        request.setNeedSession(Login.getSid() != null);
        // The four values are merged into the request's existing data JSON and written back with
        // setData.
        com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(request.getData());
        data.put("appkey", appKey);
        data.put("sellerNick", sellerNick);
        data.put("bussinessType", businessType);
        // bussinessParams is added only when methodParam is non-empty, so an absent methodParam
        // leaves the key out.
        if(!TextUtils.isEmpty(methodParam)) {
            data.put("bussinessParams", methodParam);
        }
        request.setData(data.toString());
        return request;
    }

    private SkuParam change2SkuParam(String params) {
        SkuParam skuParam = new SkuParam();
        // When parsing yields null, every field keeps "" and execute then reports ERROR_2001.
        com.alibaba.fastjson.JSONObject jsonParams = com.alibaba.fastjson.JSONObject.parseObject(params);
        if (jsonParams != null) {
            // getString gives null for an absent key, which replaces the "" default.
            skuParam.a = jsonParams.getString("itemId");
            skuParam.b = jsonParams.getString("skuId");
            skuParam.f = jsonParams.getString("methodParam");
            // appKey and sellerNick come from a nested WopcApiContext object. Without it, c and d
            // stay "" and any add-to-cart message is sent with those empty values.
            com.alibaba.fastjson.JSONObject context = jsonParams.getJSONObject("WopcApiContext");
            if (context != null) {
                skuParam.c = context.getString("appKey");
                skuParam.d = context.getString("sellerNick");
            }
        }
        return skuParam;
    }

    /**
     * change2SkuParam fills a, b, c, d and f from itemId, skuId, appKey, sellerNick and
     * methodParam. Every field starts as "".
     */
    class SkuParam {
        public String a = "";

        public String b = "";

        public String c = "";

        public String d = "";

        public String e = "";

        public String f ="";
    }
}
