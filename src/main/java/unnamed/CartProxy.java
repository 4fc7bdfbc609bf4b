/*
 * Server proxy for the cart. requestData starts an add-to-bag call whose result returns on the
 * main thread through AddBagCallback, and launch opens the cart page behind a login check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import org.json.JSONObject;

/**
 * 购物车的服务器通信代理。
 */
public class CartProxy extends BaseProxy implements BundleRequester {

    @Override
    public Object requestData(long itemId, long count, String skuId, String extra, BundleRequester.Callback callback) {
        // The handler is bound to the main looper, so onDone and onError run on the UI thread.
        Message msg = new Handler(Looper.getMainLooper(), new AddBagCallback(this, callback)).obtainMessage();

        JSONObject json = null;
        // Blank or unparsable extra is sent as an empty string. Valid JSON is re-serialized with
        // JSONObject.toString.
        if (StringUtils2.isNotBlank(extra)) {
            try {
                json = new JSONObject(extra);
            } catch (Exception e) {
                // ignore
            }
        }

        AddBagProxy proxy = new AddBagProxy(itemId, count, skuId, json == null ? "" : json.toString(), msg);
        execute2(proxy);

        // The AddBagProxy itself is returned as the request handle.
        return proxy;
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public void launch(Context context, String... args) {
        String url = "redirectTo?checkList=login&callback=mcart";
        // Each argument gets a trailing '&'. For example, args {"a=1"} give
        // redirectTo?checkList=login&callback=mcart?a=1&.
        if (args != null && args.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String one : args) {
                sb.append(one).append("&");
            }
            url = "redirectTo?checkList=login&callback=mcart?" + sb.toString();
        }
        CartManager.getInstance().openPage(context, url);
    }
}
