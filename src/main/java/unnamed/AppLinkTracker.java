/*
 * Lazily created singleton that holds an expiry timestamp and owns a NavActivityCallbacks
 * listener. updateExpireTime sets expireTime to the current time plus a lifetime, but only when
 * AppLinkState.switchConfig is present, enabled and logged in. Otherwise the previous value stays,
 * starting at -1. registerCallbacks and unregisterCallbacks add and remove that single listener on
 * the application.
 */
package unnamed;

import android.app.Application;

import com.taobao.tao.Globals;

import java.math.BigDecimal;

public class AppLinkTracker {
    /**
     * Volatile, so the unsynchronized first check in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile AppLinkTracker instance = null;

    private AppLinkTracker() {
        // -1 marks that no expiry has been computed yet.
        expireTime = BigDecimal.valueOf(-1);
    }

    public static AppLinkTracker getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (AppLinkTracker.class) {
                if (instance == null) {
                    instance = new AppLinkTracker();
                }
            }
            return instance;
        }
    }

    public BigDecimal expireTime;

    public void updateExpireTime() {
        try {
            if (AppLinkState.switchConfig != null && AppLinkState.switchConfig.enabled && AppLinkState.switchConfig.loggedIn) {
                long now = TimeUtils.currentTime();
                // Example: expiresInSeconds 30 gives now + 30000. Zero or negative values add
                // 10000.
                long deadline = AppLinkState.switchConfig.expiresInSeconds > 0 ? 1000 * AppLinkState.switchConfig.expiresInSeconds : 10 * 1000;
                expireTime = BigDecimal.valueOf(now + deadline);
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Null means no listener is currently registered.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Returns early when a listener already exists, so a second call never registers it twice.
     */
    public void registerCallbacks() {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new NavActivityCallbacks(this);
        } else {
            return;
        }
        Application a = Globals.getApplication();
        a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregisterCallbacks() {
        if (lifecycleCallbacks != null) {
            Application a = Globals.getApplication();
            a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
