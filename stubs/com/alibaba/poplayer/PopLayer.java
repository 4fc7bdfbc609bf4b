// Stand-in for the pop-layer SDK's entry point (outside code, not available): the one pop-layer
// instance of the app. setup() hooks the activity lifecycle (InternalEventManager), the
// "com.alibaba.poplayer.PopLayer.action.POP" local broadcast and the adapter's navigation and
// config hooks; every event (a page shown, a broadcast, a link opened) is matched against the
// config items the adapter gives, and a match shows its web page over the current screen.
package com.alibaba.poplayer;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.poplayer.impl.DefaultConfigManager;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import org.json.JSONObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashSet;
import java.util.Set;

public class PopLayer {
    public static final String ACTION_POP = "com.alibaba.poplayer.PopLayer.action.POP";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_PARAM = "param";

    /**
     * Screens marked with it show a pop layer only when asked (broadcast or link), not when shown.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface PopupOnlyManually {
    }

    /**
     * What happened: uri names the page or link, param the page's data, source where it came from.
     */
    public static class Event {
        public static class Source {
            public static final int DEBUG = -1;
            public static final int BROADCAST = 1;
            public static final int PAGE_SWITCH = 2;
            public static final int NAV = 3;

            public static String toName(int source) {
                switch (source) {
                    case BROADCAST:
                        return "Broadcast";
                    case PAGE_SWITCH:
                        return "PageSwitch";
                    case NAV:
                        return "Nav";
                    default:
                        return "Debug";
                }
            }
        }

        public final String uri;
        public final String param;
        public final int source;

        public Event(String uri, String param, int source) {
            this.uri = uri;
            this.param = param;
            this.source = source;
        }

        @Override
        public String toString() {
            return "Event{uri=" + uri + ",param=" + param + ",source=" + Source.toName(source) + "}";
        }
    }

    private static PopLayer instance;

    IFaceAdapter faceAdapter;
    final AConfigManager<?> configManager;
    final Set<String> manualPopupActivities = new HashSet<String>();
    private InternalEventManager eventManager;
    private Application application;
    private String currentParam;

    public PopLayer(IFaceAdapter faceAdapter) {
        this.faceAdapter = faceAdapter;
        this.configManager = new DefaultConfigManager();
    }

    public static PopLayer getInstance() {
        return instance;
    }

    public void setup(Application application) {
        if (application == null) {
            return;
        }
        instance = this;
        this.application = application;
        eventManager = new InternalEventManager(application, this);
        application.registerActivityLifecycleCallbacks(eventManager);
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                popup(new Event(intent.getStringExtra(EXTRA_EVENT), intent.getStringExtra(EXTRA_PARAM), Event.Source.BROADCAST));
            }
        }, new IntentFilter(ACTION_POP));
        // The app's adapter installs its navigation hook (show) and its config-update observer
        // (onClose) once, here.
        faceAdapter.show(application, this);
        faceAdapter.onClose(application, this);
        reloadConfig();
        PopLayerLog.logInfo("PopLayer.setup.success");
    }

    public String getVersion() {
        return "1.0";
    }

    public void setCurrentParam(String param) {
        this.currentParam = param;
    }

    public String getCurrentParam() {
        return currentParam;
    }

    public Activity getCurrentActivity() {
        return eventManager == null ? null : eventManager.getCurrentActivity();
    }

    /**
     * Reads the config items again through the adapter.
     */
    public void reloadConfig() {
        if (application != null) {
            configManager.loadConfig(application, this);
        }
    }

    /**
     * A link is being opened: the layers whose uri names it may pop.
     */
    public void popupByNav(String url) {
        if (!TextUtils.isEmpty(url)) {
            popup(new Event(url, url, Event.Source.NAV));
        }
    }

    public void popup(Event event) {
        if (eventManager != null) {
            eventManager.dispatchEvent(event, 0);
        }
    }

    /**
     * Takes the layer shown now off the screen.
     */
    public void removeMe() {
        PenetrateWebViewContainer container = InternalEventManager.getCurrentWebViewContainer();
        if (container != null) {
            container.removeMe();
        }
    }

    public int getPopCount(String uuid, int defaultValue) {
        return eventManager == null ? defaultValue : eventManager.getPreferenceInt(uuid, defaultValue);
    }

    /**
     * True keeps the event from showing anything.
     */
    protected boolean interceptEvent(Event event) {
        return false;
    }

    /**
     * The layer's container is over the screen: load its page.
     */
    protected void onPopLayerAdded(Activity activity, IConfigItem configItem, PenetrateWebViewContainer container, Event event) {
        container.loadUrl(appendParam(configItem.getUrl(), event.param));
    }

    public void notifyDisplayed(PenetrateWebViewContainer container) {
        IConfigItem item = container.getConfigItem();
        if (item != null && eventManager != null && !TextUtils.isEmpty(item.getUuid())) {
            eventManager.incrementCount(item.getUuid());
        }
    }

    public void notifyRemoved(PenetrateWebViewContainer container) {
        if (InternalEventManager.getCurrentWebViewContainer() == container) {
            InternalEventManager.clearCurrentWebViewContainer();
        }
    }

    /**
     * The layer page gets the event's param as its "param" query value.
     */
    protected String appendParam(String url, String param) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "param=" + Uri.encode(param);
    }

    /**
     * The page's "WVPopLayer" object: display shows the layer, close takes it off.
     */
    public static class PopLayerWVPlugin extends WVApiPlugin {
        private final PenetrateWebViewContainer container;

        public PopLayerWVPlugin(PenetrateWebViewContainer container) {
            this.container = container;
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            if ("display".equals(action)) {
                container.displayMe();
            } else if ("close".equals(action)) {
                container.removeMe();
            } else {
                return false;
            }
            if (callback != null) {
                callback.success();
            }
            return true;
        }
    }

    /**
     * The page's "WVUIToast" object: toast shows {"message": ...}.
     */
    public static class UIToastWVPlugin extends WVApiPlugin {
        private final PenetrateWebViewContainer container;

        public UIToastWVPlugin(PenetrateWebViewContainer container) {
            this.container = container;
        }

        @Override
        public boolean execute(String action, String params, WVCallBackContext callback) {
            if (!"toast".equals(action)) {
                return false;
            }
            String message = params;
            try {
                message = new JSONObject(params).optString("message", params);
            } catch (Exception e) {
                PopLayerLog.logError("UIToastWVPlugin.execute", e);
            }
            Toast.makeText(container.getContext(), message, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.success();
            }
            return true;
        }
    }
}
