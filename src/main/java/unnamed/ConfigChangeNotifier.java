/*
 * Forwards each config change, with its key and flag, as a ConfigChangedEvent dispatched through
 * the config center's service container.
 */
package unnamed;

import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterActivator;

public class ConfigChangeNotifier implements ConfigChangeListener {
    final ConfigCenterActivator activator;

    public ConfigChangeNotifier(ConfigCenterActivator activator) {
        this.activator = activator;
    }

    @Override public void onChanged(String key, boolean flag) {
        ConfigCenterActivator.getServiceContainer().dispatch(new ConfigChangedEvent(key, flag));
    }
}
