/*
 * Reacts to config center updates by reading four ACCS switches from the "android_accs" group. The
 * three tuning switches are pushed to the manager only when their combined string differs from the
 * one the manager holds. The main enable switch is applied on every update.
 */
package unnamed;

import android.util.Log;

import com.taobao.accs.ACCSManager;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.util.Observable;

import pnf.this_.object.does.not.Exist;

class AccsConfigObserver extends ConfigCenterListener {
    final AccsConnectionManager manager;

    AccsConfigObserver(AccsConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void update(final Observable o, final Object arg) {
        Exist.b(Exist.a() ? 1 : 0);
        // Each key falls back to its default when the config center has no value: service enabled,
        // smart heartbeat on, both off-switches false.
        String accsEnable = ConfigContainerAdapter.getInstance().getConfig("android_accs", "main_function_enable", "true");
        String smartHbConfig = ConfigContainerAdapter.getInstance().getConfig("android_accs", "heartbeat_smart_enable", "true");
        String tnetLogConfig = ConfigContainerAdapter.getInstance().getConfig("android_accs", "tnet_log_off", "false");
        String statisticsConfig = ConfigContainerAdapter.getInstance().getConfig("android_accs", "accs_statistics_off", "false");
        if (ConfigGate.isEnabled()) {
            Log.d("ACCSCrossActivityLifecycleObserver", "initConfigCenter update accs enable:" + accsEnable + " smartHbEnable:" + smartHbConfig + " tnetLogOff:" + tnetLogConfig + " accsStatisticsConfig:" + statisticsConfig);
        }
        // The three values are joined with no separator, e.g. "true"+"false"+"false" gives
        // "truefalsefalse"; accsEnable is left out, so it never triggers the settings push.
        String newState = smartHbConfig + tnetLogConfig + statisticsConfig;
        if (!AccsConnectionManager.access$6800(manager).equals(newState)) {
            AccsConnectionManager.access$6100(manager, smartHbConfig, tnetLogConfig, statisticsConfig);
            // Stores the new combined string after pushing, so an identical update that follows is
            // skipped.
            AccsConnectionManager.access$5800(manager, newState);
        }
        try {
            // parseBoolean gives true only for "true" in any case, so a value such as "yes" or "1"
            // disables the service; exceptions from either call are dropped silently.
            if (!Boolean.parseBoolean(accsEnable)) {
                ACCSManager.forceDisableService(AccsConnectionManager.getContext(manager));
            } else {
                ACCSManager.forceEnableService(AccsConnectionManager.getContext(manager));
            }
        } catch (Exception e) {
        }
    }
}
