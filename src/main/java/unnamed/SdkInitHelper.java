/*
 * Initialises the order SDK with the app key and a fixed client name and version, enabling debug
 * only in daily builds. Also exposes readiness and release calls.
 */
package unnamed;

import android.content.Context;

import com.taobao.cun.config.AppConfig;

public class SdkInitHelper {

    public static void releaseSdk() {
        OrderEventFacade.release();
    }

    public static void initSdk(Context context) {
        OrderSdkConfig.init(context, AppEnvironment.getInstance().getAppKey(), "cuntao", "1.0");
        if (AppConfig.isDaily())
            OrderSdkConfig.setDebugEnabled(true);

        else
            OrderSdkConfig.setDebugEnabled(false);
        OrderEventFacade.getInstance();
    }
    public static boolean isSdkReady() {
        return OrderSdkConfig.isInitialized();
    }
}
