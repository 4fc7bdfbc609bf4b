/*
 * Initialises the login SDK off the main thread in a fixed order. It logs the current init flag,
 * calls LoginController.access$200, logs the appkey and runs LaunchInit with the app provider. It
 * then sets the app id to TAOBAO_INDEX and registers the controller's OnLoginCallerImpl with
 * AliUserLogin.
 */
package unnamed;

import com.ali.user.mobile.app.common.init.LaunchInit;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.DefaultTaobaoAppProvider;
import com.taobao.login4android.login.LoginController;

public class SdkInitializerThread extends Thread  {

    final LoginController loginController;

    final DefaultTaobaoAppProvider appProvider;

    public SdkInitializerThread(LoginController loginController, DefaultTaobaoAppProvider appProvider) {
        super();
        this.loginController = loginController;
        this.appProvider = appProvider;
    }

    @Override
    public void run() {
        // The value from access$100(...).get() is only logged here under the label
        // isAliuserSDKInited; this thread does not change it.
        LoginTLogAdapter.d("LoginController", "start init AliuserSDK | isAliuserSDKInited:"
                                              + LoginController.access$100(loginController)
                                                               .get());
        LoginController.access$200(loginController);
        LoginTLogAdapter.d("LoginController",
                           "init aliusersdk, appkey = "
                                           + appProvider.getAppkey());
        LaunchInit.init(appProvider);
        // The app id is set after LaunchInit.init and before the login caller is registered.
        AppIdDef.setAppId(AppIdDef.AppIdIndex.TAOBAO_INDEX);
        // Each run creates a new OnLoginCallerImpl bound to loginController.
        AliUserLogin.registOnLoginCaller(DataProviderFactory.getApplicationContext(),
                                         loginController.new OnLoginCallerImpl());
        LoginTLogAdapter.d("LoginController", "end init AliuserSDK");
    }
}
