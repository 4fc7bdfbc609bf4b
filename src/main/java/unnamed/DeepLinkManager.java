/*
 * Keeps the process-wide tracking state for links: a token, its type, an active flag and an expiry
 * time. handleStatus resets the state and, on success with a configured trackingId, registers
 * DeepLinkActivityCallbacks and loads the token. refreshExpiry sets the expiry that isValid and
 * those callbacks compare against the clock. parseTrackingUrl reads the token from a URL's query
 * parameters.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import com.taobao.tao.Globals;
import com.taobao.tao.util.StringUtil;

import java.math.BigDecimal;
import java.net.URLEncoder;

import pnf.this_.object.does.not.Exist;

public class DeepLinkManager {
    private static DeepLinkManager instance;
    public boolean active;
    /**
     * Epoch millis after which tracking ends; the initial -1 makes isValid return false until
     * refreshExpiry sets a time.
     */
    public BigDecimal expireTime = BigDecimal.valueOf(-1);
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public String trackingToken;
    public String trackingType;

    static void access$5700(DeepLinkManager manager, String data) {
        Exist.b(Exist.a() ? 1 : 0);
        manager.parseTrackingUrl(data);
    }

    public static DeepLinkManager getInstance() {
        // Double-checked creation: the fast path skips the lock once the instance exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (DeepLinkManager.class) {
            if (instance == null) {
                instance = new DeepLinkManager();
            }
        }
        return instance;
    }

    private DeepLinkManager() {
    }

    public void refreshExpiry() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            // The expiry is moved only when a config exists, is enabled and reports logged in;
            // otherwise the old value stays.
            if (AppLinkManager.switchConfig != null && AppLinkManager.switchConfig.enabled && AppLinkManager.switchConfig.loggedIn) {
                long now = ResumeStateListener.currentTimeMillis();
                // The configured lifetime is in seconds; without one a 10 s window is used
                this.expireTime = BigDecimal.valueOf((AppLinkManager.switchConfig.expiresInSeconds > 0 ? AppLinkManager.switchConfig.expiresInSeconds * 1000 : 10 * 1000) + now);
            }
        } catch (Throwable th) {
        }
    }

    private void reset() {
        Exist.b(Exist.a() ? 1 : 0);
        this.trackingToken = null;
        // Type "2" is the value left in place when no config type is copied below.
        this.trackingType = "2";
    }

    public void handleStatus(int status) {
        Exist.b(Exist.a() ? 1 : 0);
        // Status -1 leaves all state untouched; any other status resets the token first, and only
        // status 1 can go further.
        if (status != -1) {
            boolean success = status == 1;
            reset();
            // A failed status, a missing config or an empty trackingId stops after the reset, so
            // no callbacks are registered.
            if (!success || AppLinkManager.switchConfig == null || StringUtil.isEmpty(AppLinkManager.switchConfig.trackingId)) {
                return;
            }
            registerCallbacks();
            this.active = true;
            if (AppLinkManager.params != null) {
                parseTrackingUrl(AppLinkManager.params.url);
            }
            if (AppLinkManager.switchConfig != null) {
                // The config's trackingId is assigned last, so it takes precedence over any token
                // parsed from the params URL just above.
                this.trackingToken = AppLinkManager.switchConfig.trackingId;
                this.trackingType = AppLinkManager.switchConfig.trackingType;
            }
        }
    }

    public boolean isValid() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            BigDecimal now = BigDecimal.valueOf(ResumeStateListener.currentTimeMillis());
            // Example: expireTime 1,030,000 at now 1,020,000 gives -10,000, so false; at now
            // 1,040,000 it gives 10,000, so true.
            if (this.expireTime.longValue() <= 0 || now.subtract(this.expireTime).longValue() < 0) {
                return false;
            }
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    private void registerCallbacks() {
        Exist.b(Exist.a() ? 1 : 0);
        // Guarded so repeated handleStatus calls register at most one callbacks object.
        if (this.lifecycleCallbacks == null) {
            this.lifecycleCallbacks = new DeepLinkActivityCallbacks(this);
            Globals.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    public void unregisterCallbacks() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.lifecycleCallbacks != null) {
            Globals.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            // Nulling the field lets a later registerCallbacks register a fresh object.
            this.lifecycleCallbacks = null;
        }
    }

    private void parseTrackingUrl(String data) {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (!StringUtil.isEmpty(data)) {
                Uri uri = Uri.parse(data);
                String flagString = null;
                try {
                    flagString = uri.getQueryParameter("tkFlag");
                } catch (Throwable th) {
                }
                if (!StringUtil.isEmpty(flagString)) {
                    // A non-numeric tkFlag throws here and is swallowed by the outer catch, so the
                    // token is left unchanged.
                    int flag = Integer.valueOf(flagString).intValue();
                    if (flag == 1) {
                        String ttid = uri.getQueryParameter("e");
                        if (!StringUtil.isEmpty(ttid)) {
                            // Example: "?tkFlag=1&e=a b" stores "a+b". tkFlag 0 clears the token,
                            // and other numbers leave it as it is.
                            getInstance().trackingToken = URLEncoder.encode(ttid, "utf-8");
                        }
                    } else if (flag == 0) {
                        getInstance().trackingToken = null;
                    }
                }
            }
        } catch (Throwable th2) {
        }
    }
}
