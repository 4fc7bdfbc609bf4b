// Stand-in for the hybrid web container's (WindVane) module switches, kept in shared preferences.
package android.taobao.windvane.config;

import android.content.Context;

public class ModuleConfig {

    private static final ModuleConfig INSTANCE = new ModuleConfig();

    public boolean packageAppStatus = true;

    public static ModuleConfig getInstance() {
        return INSTANCE;
    }

    /** Writes the switches to the "WVModuleConfig" preferences of GlobalConfig.context. */
    public void saveConfig() {
        if (GlobalConfig.context == null) {
            return;
        }
        GlobalConfig.context.getSharedPreferences("WVModuleConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("packageAppStatus", packageAppStatus).apply();
    }
}
