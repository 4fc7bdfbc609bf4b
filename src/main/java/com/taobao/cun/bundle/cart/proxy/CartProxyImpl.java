/*
 * Implements the cart proxy. fetchCart builds an AddBagParam, runs it through execute2, and
 * reports the outcome to the caller's Callback from a main-looper Handler. openCart routes to a
 * redirectTo URL with checkList=login, whose callback is the cart home path built from the given
 * parameters.
 */
package com.taobao.cun.bundle.cart.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.CartProxy;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UrlBuilder;

import org.json.JSONObject;

public class CartProxyImpl extends BaseProxy implements CartProxy {

    @Override
    public Object fetchCart(long itemId, long quantity, String skuId, String exParams, final Callback callback) {

        // The Handler runs on the main looper, so Callback methods run on the UI thread; it
        // expects msg.obj to be the AddBagParam built below.
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                AddBagParam addBagParam = (AddBagParam) msg.obj;
                if (addBagParam.isSuccess()) {
                    callback.onComplete();
                } else {
                    callback.onError(addBagParam.getRetValue());
                }
                return true;
            }
        });

        // Blank exParams, or text that fails to parse as a JSON object, becomes an empty string;
        // valid JSON is passed on as re-serialized by JSONObject.
        JSONObject ext = null;
        if (StringUtil.isNotBlank(exParams)) {
            try {
                ext = new JSONObject(exParams);
            } catch (Exception e) {}
        }
        Message message = handler.obtainMessage();
        String cartFrom = "cuntao_client";
        // Agent accounts send "taobao_client" as cartFrom; all others send "cuntao_client".
        if (BundlePlatform.getService(AccountService.class).isAgent()) {
            cartFrom = "taobao_client";
        }
        AddBagParam addBagParam = new AddBagParam(itemId, quantity, skuId, ext==null?"":ext.toString(), cartFrom, message);
        execute2(addBagParam);
        return addBagParam;
    }


    @Override
    public void openCart(Context context, String... params) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        StringBuilder uri = new StringBuilder();
        // Each parameter is appended followed by "&": params "a=1","b=2" give
        // "cart/home?a=1&b=2&", and no params give "cart/home?".
        uri.append("cart/home?");
        if (params != null && params.length > 0) {
            for (String param : params) {
                uri.append(param).append("&");
            }
        }

        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setHost("redirectTo").addParam("checkList", "login")
                .addParam("callback", uri.toString());
        BundlePlatform.route(context, urlBuilder.build());
    }

}
