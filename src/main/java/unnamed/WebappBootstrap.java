/*
 * Static holder for the bundle manager used by routing and event listeners, plus WindVane setup.
 * init reruns WindVaneInitializer on each call. Plugin and DetailPageEventListener registration
 * are skipped after the first completed run, using a flag. WebappBundle sets the manager in its
 * constructor, before any init.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.service.WVEventService;

import com.taobao.cun.bundle.framework.extension.components.EventPlugin;
import com.taobao.cun.bundle.framework.extension.components.RouterPlugin;
import com.taobao.cun.bundle.framework.extension.components.WVUserTrack;

public class WebappBootstrap {
    private static BundleManager config;
    /**
     * The flag is set only after all four registrations return. If one throws partway, the flag
     * stays false and the next init tries again.
     */
    private static boolean pluginsRegistered = false;

    public static void setConfig(BundleManager config) {
        WebappBootstrap.config = config;
    }

    public static void init() {
        WindVaneInitializer.init();
        registerPlugins();
    }

    private static void registerPlugins() {
        if (!pluginsRegistered) {
            WVPluginManager.registerPlugin("Route", RouterPlugin.class);
            WVPluginManager.registerPlugin("action", EventPlugin.class);
            WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class,
                    true);
            WVEventService.getInstance().addEventListener(new DetailPageEventListener());
            pluginsRegistered = true;
        }
    }

    public static BundleManager getConfig() {
        return config;
    }
}
