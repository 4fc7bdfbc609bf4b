/*
 * Starts hot patching when the bundle is configured and reacts to app events. onConfigure reads
 * the patch group, initializes HotPatchUtil and starts patching, then registers an app-event
 * receiver and a HotpatchService. Type 0 events query for a new patch in the group; type 1 events
 * report the successfully applied patch version to the trace service. onLoad removes the receiver
 * and service.
 */
package com.taobao.cun.bundle.foundation.hotpatch;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventMessage;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.util.Map;

public class HotPatchActivator extends IniBundleActivator {
    private static final String logTag = HotPatchActivator.class.getSimpleName();

    /**
     * Filled only by parseConfig; while null or blank, type 0 events query nothing.
     */
    private String hotPatchGroup = null;

    @Override
    public void onConfigure(Map<String, Object> attributes) {
        parseConfig(attributes);
        // init must come before startHotPatch2, since it hands HotPatchManager the app, version
        // name and unique key.
        HotPatchUtil.getInstance().init(CunAppContext.getApplication());
        HotPatchUtil.getInstance().startHotPatch2();
        BundlePlatform.registerReceiver(AppEventMessage.class, messageReceiver);
        BundlePlatform.registerService(HotpatchService.class, new HotpatchServiceImpl());
    }


    @Override
    public void onLoad() {
        BundlePlatform.unregisterReceiver(AppEventMessage.class, messageReceiver);
        BundlePlatform.unregisterService(HotpatchService.class);
    }

    /**
     * Reads hotPatchGroup through the outer instance at event time, so a group set later by
     * parseConfig is seen.
     */
    private MessageReceiver<AppEventMessage> messageReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            handleAppEvent((AppEventMessage) message);
        }

        public void handleAppEvent(AppEventMessage message) {
            if (message.getType() == 0) {
                Logger.logInfo(logTag, "queryNewHotPatch,group=" + HotPatchActivator.this.hotPatchGroup);

                // HotPatchUtil checks the group again, so a blank group is rejected on both sides.
                if (StringUtil.containsNonWhitespace(HotPatchActivator.this.hotPatchGroup)) {
                    HotPatchUtil.getInstance().queryNewHotPatch2(HotPatchActivator.this.hotPatchGroup);
                }
            } else if (message.getType() == 1) {
                // A version of 0 or less is not reported.
                int version = HotPatchManager.getInstance().getPatchSuccessedVersion();
                if (version > 0) {
                    // For version 3 this sends the value 1.0 with unit string "3" under
                    // "Page_hotpatch"/"hotpatch".
                    BundlePlatform.getService(TraceService.class).sendMeasureEventWithUnit("Page_hotpatch",
                            "hotpatch", 1.0, "" + version);
                }
            }
        }
    };

    private void parseConfig(Map<String, Object> attributes) {
        if (attributes != null) {
            this.hotPatchGroup = (String)attributes.get("hotPatchGroup");
        }
    }
}
