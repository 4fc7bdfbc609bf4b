/*
 * Supplies fixed answers to IAtmConfig: constant booleans, a client type, an app key and an app
 * name. It also gives an environment flag from AppConfig.isDaily and bytes read from the security
 * component's data store.
 */
package unnamed;

import com.alibaba.icbu.openatm.framework.IAtmConfig;
import com.taobao.cun.config.AppConfig;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public class CuntaoAtmConfig implements IAtmConfig {
    private boolean debug = false;
    private boolean autoLogin = true;
    private boolean statsEnabled = true;

    private static final String APP_KEY = "com.taobao.cun.wx.provider";

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public ClientType d() {
        return ClientType.tb_country;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public boolean h() {
        // Follows AppConfig.isDaily, so it is the only boolean here that can change with the build
        // environment.
        return AppConfig.isDaily();
    }

    @Override
    public String a(String key) {
        // Returns null for every key.
        return null;
    }

    @Override
    public String e() {
        return APP_KEY;
    }

    @Override
    public String i() {
        return "cuntao_app";
    }

    @Override
    public byte[] j() {
        // Reads the "HTTPSECRET" extra-data entry through the SecurityGuardManager built on the
        // Application from AppInitializer.
        SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(AppInitializer.getApplication());
        String string = securityGuardManager.getStaticDataStoreComp().getExtraData("HTTPSECRET");
        // Returns null when the entry is absent; otherwise returns the bytes in the platform
        // default charset.
        return string == null ? null : string.getBytes();
    }


}
