/*
 * Maps IntEvent codes to config center app-state calls. Code 0, which AppEventToggler sends on
 * enable, enters the foreground, code 1 enters the background, and other codes do nothing.
 */
package unnamed;

import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterActivator;

public class ConfigEventHandler implements EventHandler2 {
    final ConfigCenterActivator activator;

    public ConfigEventHandler(ConfigCenterActivator activator) {
        this.activator = activator;
    }
    @Override public void handle(Prioritized event) {
        this.handleEvent((IntEvent) event);
    }

    public void handleEvent(IntEvent event) {
        if (event.getCode() == 0) {
            ConfigCenter.getInstance().enterForeground();
        } else if (event.getCode() == 1) {
            ConfigCenter.getInstance().enterBackground();
        }
    }
}
