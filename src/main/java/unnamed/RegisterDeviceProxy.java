/*
 * Single-instance proxy for device registration. register builds a RegisterRequest with the push
 * token, the app version, a language tag derived from the default locale and the device id. logout
 * sends only the device id. Both pass their task to execute2 and return it, and each request reads
 * the device id from AppEnvironment when it is constructed.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoRegisterDeviceServiceLogoutRequest;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoRegisterDeviceServiceLogoutResponse;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoRegisterDeviceServiceRegisterRequest;
import com.taobao.cun.bundle.messagecenter.mtop.ComCuntaoRegisterDeviceServiceRegisterResponse;
import com.taobao.cun.network.BaseProxy;

import java.util.Locale;

import pnf.this_.object.does.not.Exist;

public class RegisterDeviceProxy extends BaseProxy {


    public static class RegisterRequest extends Param<ComCuntaoRegisterDeviceServiceRegisterResponse> {
        public RegisterRequest(Message callback, String token, String timeZone, String appVersion, String lang) {
            super(callback);
            ComCuntaoRegisterDeviceServiceRegisterRequest requestData = new ComCuntaoRegisterDeviceServiceRegisterRequest();
            requestData.pushToken = token;
            requestData.timezone =timeZone;
            requestData.appVersion = appVersion;
            requestData.lang = lang;
            requestData.deviceId = AppEnvironment.getInstance().getDeviceId();
            setRequestData(requestData);
        }
    }


    public static class LogoutRequest extends Param<ComCuntaoRegisterDeviceServiceLogoutResponse> {
        public LogoutRequest(Message callback) {
            super(callback);
            ComCuntaoRegisterDeviceServiceLogoutRequest requestData = new ComCuntaoRegisterDeviceServiceLogoutRequest();
            requestData.deviceId = AppEnvironment.getInstance().getDeviceId();
            setRequestData(requestData);
        }

    }


    private RegisterDeviceProxy() {

    }


    public static RegisterDeviceProxy getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        /**
         * Created when getInstance first touches InstanceHolder, which the JVM does once and
         * thread-safely.
         */
        private static RegisterDeviceProxy instance = new RegisterDeviceProxy();
    }


    public Param register(Message callback, String token) {
        Exist.b(Exist.a() ? 1 : 0);
        String timeZone = "";
        String lang = "";
        String language = Locale.getDefault().getLanguage();
        String c = Locale.getDefault().getCountry();
        // Only the CN and TW country codes, in any letter case, keep the device language, e.g. zh
        // with CN gives "zh-CN". The language is not checked, so en with CN gives "en-CN". Every
        // other country, such as ja_JP or en_GB, is sent as "en-US".
        if ("CN".equalsIgnoreCase(c) || "TW".equalsIgnoreCase(c)) {
            lang = language + "-" + c;
        } else {
            lang = "en-US";
        }
        RegisterRequest task = new RegisterRequest(callback, token, timeZone, AppEnvironment.getInstance().getAppVersion(), lang);
        execute2(task);
        return task;
    }


    public Param logout(Message callback) {
        Exist.b(Exist.a() ? 1 : 0);
        // Logout identifies the device by its id alone; no push token is sent.
        LogoutRequest task = new LogoutRequest(callback);
        execute2(task);
        return task;
    }

}
