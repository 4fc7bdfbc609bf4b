/*
 * Wraps the Login SDK behind LoginService. init registers the login and logout broadcast receivers
 * and initialises the SDK with the app key, the channel and an environment chosen from AppConfig.
 * It also installs the login screen appearance. The getters forward straight to Login.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.taobao.cun.bundle.login.LoginProxyImpl$1;
import com.taobao.cun.bundle.login.LoginProxyImpl$2;
import com.taobao.cun.config.AppConfig;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.login4android.constants.LoginEnvType;
import com.taobao.login4android.requestProxy.LoginRequestProxy;

public class LoginServiceImpl implements LoginService {



    public final ServiceContainer config;

    public LoginServiceImpl(ServiceContainer config) {
        this.config = config;
    }

    /**
     * logout posts here when it is called off the main thread. This object must therefore be built
     * on the main thread for that deferred logout to run there.
     */
    private final Handler handler = new Handler();

    private BroadcastReceiver loginReceiver = new LoginProxyImpl$1(this);


    private static IntentFilter sessionFilter;

    static {
        try {
            sessionFilter = new IntentFilter();
            sessionFilter.addAction("com.ali.user.sdk.login.SUCCESS");
            sessionFilter.setPriority(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private BroadcastReceiver logoutReceiver = new LoginProxyImpl$2(this);


    public void init() {

        Context context = AppInitializer.getContext();
        LoginBroadcastHelper.registerLoginReceiver(context, loginReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(logoutReceiver, sessionFilter);
        AppEnvironment env = AppEnvironment.getInstance();
        Login.init(context, env.getAppKey(), env.getChannel(), getLoginEnv());
        AliUserLogin.setLoginAppreanceExtions(new LoginAppearance(this, context));
        DataProviderFactory.getDataProvider().setNeedSsoLogin(false);
    }


    private static LoginEnvType getLoginEnv() {
        // Daily is checked before preview, so a build flagged as both uses DEV. A build with
        // neither flag gets ONLINE.
        return AppConfig.isDaily() ? LoginEnvType.DEV
                : AppConfig.isPreview() ? LoginEnvType.PRE
                        : LoginEnvType.ONLINE;
    }


    @Override
    public boolean isLoggedIn() {
        return loginIfNeeded(true);
    }

    @Override
    public boolean loginIfNeeded(boolean checkValidation) {
        // This both checks and acts. An invalid session starts the SDK login and returns false at
        // once, without waiting for the outcome. isLoggedIn routes here, so merely asking can open
        // the login screen.
        if(!Login.checkSessionValid()){
            Login.login(true);
            return false;
        }
        return true;
    }

    @Override
    public void bindAlipay(String alias, String openAlipayAccount) {
        Login.bindAlipay(alias, openAlipayAccount);
    }

    @Override
    public void logout(Context context) {
        if (context == null) {
            return;
        }
        // Login.logout always runs on the main thread: directly when already there, otherwise
        // through a LogoutRunnable posted to the handler. A null context returns without logging
        // out.
        if(Thread.currentThread() == context.getMainLooper().getThread()){
            Login.logout();
        }else{
            handler.post(new LogoutRunnable(this));
        }
    }

    @Override
    public void login(final LoginCallback callback) {
        // An invalid session fails immediately, without prompting. Only a valid session goes
        // through the request proxy, which routes both success and error to the same callback.
        if(!Login.checkSessionValid()){
            callback.onFailure();
            return;
        }
        LoginRequestProxy.newInstance().invoke(new LoginSuccessInvoker(this, callback), new LoginErrorCallback(this, callback), System.currentTimeMillis(), true,null);
    }



    @Override
    public String getSid() {
        return Login.getSid();
    }

    @Override
    public String getNick() {
        return Login.getNick();
    }

    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    @Override
    public boolean isSessionValid() {
        return Login.checkSessionValid();
    }

}
