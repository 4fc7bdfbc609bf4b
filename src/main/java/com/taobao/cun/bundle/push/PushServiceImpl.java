/*
 * Implements PushService by calling push APIs through ApiService, with each request keyed on the
 * value from getDeviceId and decoded as CommonPushResponse. registerDevice also registers a
 * PushBroadcastReceiver over the public listeners list, which is how in-app push messages reach
 * listeners. bindUser and unbindUser read their API names from PushConstants at call time, so
 * PushActivator's account-type setup must have run first.
 */
package com.taobao.cun.bundle.push;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;

import com.pnf.dex2jar2;
import com.taobao.accs.utl.UTMini;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PushServiceImpl implements PushService {

    private static final String TAG = PushServiceImpl.class.getSimpleName();

    /**
     * Shared with every PushBroadcastReceiver this object registers; callers add their listeners
     * here directly.
     */
    public final List<PushServiceListener> listeners = new ArrayList<PushServiceListener>();

    /**
     * Read once from the notifyService entry; it is null if the entry is absent, which
     * PushIntentService logs as invalid. A value that is not a String makes the constructor throw
     * ClassCastException.
     */
    private String notifyServiceClassName;

    public PushServiceImpl(Map<String, Object> params) {
        this.notifyServiceClassName = (String) params.get("notifyService");
    }

    @Override
    public String getNotifyService() {
        return this.notifyServiceClassName;
    }

    public String getDeviceId(Context context) {
        return UTMini.a().a(context);
    }

    private ApiService getApiService(){
        return BundlePlatform.getService(ApiService.class);
    }

    private CommonUserService getUserService() {
        return BundlePlatform.getService(CommonUserService.class);
    }

    @Override
    public void registerDevice(Context context,String taobaoDeviceToken,ApiCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // 注册消息监听广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ali.cuntao.push.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the app itself (PushIntentService) sends this broadcast, so no other app may reach the receiver.
            CunAppContext.getApplication().registerReceiver(new PushBroadcastReceiver(listeners), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Calling registerDevice again adds a further receiver alongside the earlier ones, all
            // reading the same listener list.
            CunAppContext.getApplication().registerReceiver(new PushBroadcastReceiver(listeners), filter);
        }

        Map<String, Object> params = new HashMap<String, Object>();
        String agooToken = getDeviceId(context);
        params.put("agooToken", agooToken);
        String lang = Locale.getDefault().getLanguage();
        params.put("lang", lang);
        // The same value is sent as both agooToken and deviceId.
        params.put("deviceId", agooToken);
        // A blank token is left out rather than sent empty.
        if(StringUtil.containsNonWhitespace(taobaoDeviceToken)){
        	params.put("taobaoDeviceToken", taobaoDeviceToken);
        }
        // Resolution is read only from an Activity; other contexts omit it. Example: a 1080 by
        // 1920 pixel display gives 1080X1920.
        if (context instanceof Activity) {
            Window win = ((Activity) context).getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            win.getWindowManager().getDefaultDisplay().getMetrics(dm);
            params.put("resolution", Math.round(dm.widthPixels) + "X" + Math.round(dm.heightPixels));
        }
        params.put("mobType", Build.MODEL);
        params.put("mobBrand", Build.BRAND);

        getApiService().executeApi("mtop.cuntao.push.device.reg", "1.0",
            callback, params, CommonPushResponse.class);
    }

    @Override
    public void bindUser(Context context, ApiCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Map<String, Object> params = new HashMap<String, Object>();
        String deviceId = getDeviceId(context);
        params.put("deviceId", deviceId);
        getApiService().executeApi(PushConstants.bindApi, "1.0",
            callback, params, CommonPushResponse.class);
    }

    @Override
    public void unbindUser(Context context,ApiCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final Map<String, Object> params = new HashMap<String, Object>();
        final String deviceId = getDeviceId(context);
        params.put("deviceId", deviceId);
        // Unbind also sends the current user's nick as userId, while bind sends only the device
        // id.
        params.put("userId", getUserService().getNick());
        getApiService().executeApi(PushConstants.unbindApi, "1.0",
            callback, params, CommonPushResponse.class);
    }

	@Override
	public void registerToken(String deviceToken) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		TaobaoRegister.a(CunAppContext.getApplication(), deviceToken,"");
	}

}
