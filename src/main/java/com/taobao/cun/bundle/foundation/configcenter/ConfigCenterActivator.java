/*
 * Wires the Orange config library into the bundle platform when the bundle is configured.
 * onConfigure reads the two group names, registers an update listener for both groups, publishes a
 * ConfigCenterService bound to those groups and subscribes to app events. Orange update callbacks
 * are re-sent on the platform bus as ConfigUpdateMessage. App events of type 0 and 1 call into
 * OrangeConfigLocal. onLoad removes the service and the app-event receiver that onConfigure
 * registered.
 */
package com.taobao.cun.bundle.foundation.configcenter;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.Logger;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.orange.OrangeConfigLocal;

import java.util.Map;

public class ConfigCenterActivator extends IniBundleActivator {

    private static final String logTag = ConfigCenterActivator.class.getSimpleName();
    /**
     * Set only by parseConfig; stays null when the attributes map is null or has no such key.
     */
    private String configGroup;

    private String configHighGroup;
    /**
     * Registered in onConfigure and removed in onLoad; types other than 0 and 1 are ignored.
     */
    private MessageReceiver<AppEventMessage> appEventReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            handleAppEvent((AppEventMessage) message);
        }

        public void handleAppEvent(AppEventMessage message) {
            if (message.getType() == 0) {
                OrangeConfigLocal.a().b();
            } else if (message.getType() == 1) {
                OrangeConfigLocal.a().c();
            }
        }
    };

    /**
     * Forwards each Orange update for either group to platform receivers, keeping the group name
     * and the boolean flag unchanged.
     */
    private OrangeConfigListenerV1 configUpdateListener = new OrangeConfigListenerV1() {
        @Override
        public void onConfigUpdate(String s, boolean b) {
            BundlePlatform.sendMessage(new ConfigUpdateMessage(s, b));
        }
    };

    @Override
    public void onConfigure(Map<String, Object> attributes) {
        // Must run first: the group fields it fills are read by the listener registration and the
        // service below.
        parseConfig(attributes);
        // The Application is passed in only when config is enabled, but the listener and service
        // below are registered in either case.
        if (CunAppContext.isConfigEnabled()) {
            OrangeConfigLocal.a().a(CunAppContext.getApplication());
        }
        OrangeConfigLocal.a().a(new String[]{this.configGroup, this.configHighGroup}, configUpdateListener);

        BundlePlatform.registerService(ConfigCenterService.class, new ConfigCenterServiceImpl(this.configGroup, this.configHighGroup));

        BundlePlatform.registerReceiver(AppEventMessage.class, appEventReceiver);

    }

    @Override
    public void onLoad() {
        // Uses the same two-group array that onConfigure registered the listener with.
        OrangeConfigLocal.a().a(new String[]{this.configGroup, this.configHighGroup});
        BundlePlatform.unregisterService(ConfigCenterService.class);
        BundlePlatform.unregisterReceiver(AppEventMessage.class, appEventReceiver);
    }

    private void parseConfig(Map<String, Object> attributes) {
        if (attributes != null) {
            this.configGroup = (String)attributes.get("configGroup");
            this.configHighGroup = (String)attributes.get("configHighGroup");

            Logger.logInfo(logTag, "configGroup=" + this.configGroup + ",configHighGroup=" + this.configHighGroup);
        }

    }
}
