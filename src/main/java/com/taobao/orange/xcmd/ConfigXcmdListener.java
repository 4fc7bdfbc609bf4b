/*
 * Reacts to pushed command events by parsing their value as ampersand-separated key=value pairs,
 * building an https URL from the cdn host and resourceId, and passing that URL with the md5 to
 * ConfigCenter. Parsing and the hand-off run on a pool thread from OThreadPoolExecutorFactory, so
 * onEvent returns at once, and any Throwable raised there is logged rather than thrown.
 */
package com.taobao.orange.xcmd;

import android.text.TextUtils;

import com.taobao.orange.ConfigCenter;
import com.taobao.orange.OThreadPoolExecutorFactory;
import com.taobao.orange.util.OLog;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.xcommand.NewXcmdEvent;
import mtopsdk.mtop.xcommand.NewXcmdListener;

public class ConfigXcmdListener implements IMTOPDataObject, NewXcmdListener {
    private static final String XCMD_VALUE_SEPARATE = "&";
    private static final String TAG = "ConfigXcmdListener";

    @Override
    public void onEvent(final NewXcmdEvent event) {
        if(event == null) {
            OLog.d(TAG, "oXcmd null");
            return;
        }
        OLog.b(TAG, null, "onEvent", event.getValue());
        // The work leaves the caller's thread, and the event is captured as final so the runnable
        // can read it later.
        OThreadPoolExecutorFactory.a().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String value = event.getValue();
                    XcmdInfo info = parseValue(value);
                    // Both cdn and resourceId must be non-empty; md5 may be null and is passed
                    // through as it is.
                    if(info != null && !TextUtils.isEmpty(info.cdn) && !TextUtils.isEmpty(info.resourceId)) {
                        StringBuilder buff = new StringBuilder();
                        buff.append("https://").append(info.cdn).append("/").append(info.resourceId);
                        ConfigCenter.a().b(buff.toString(), info.md5);
                    }
                } catch (Throwable e) {
                    OLog.b(TAG, "onEvent", e);
                }
            }
        });
    }

    /**
     * cdn=&lt;host&gt;&amp;resourceId=&lt;path&gt;&amp;md5=&lt;hash&gt;
     */
    private XcmdInfo parseValue(String value) {
        if(TextUtils.isEmpty(value)) {
            OLog.d(TAG, "parseValue value null");
            return null;
        }
        String[] params = value.split(XCMD_VALUE_SEPARATE);
        if(params == null) {
            return null;
        }
        XcmdInfo info = new XcmdInfo();
        for(String name : params) {
            if(name == null) {
                continue;
            }
            // Keeps everything after the first '='; a piece with no '=' gives indexOf -1, so the
            // whole piece is kept. Keys match by prefix, and a later duplicate key overwrites an
            // earlier one.
            String str = name.substring(name.indexOf("=") + 1);
            if(name.startsWith("cdn")) {
                info.cdn = str;
            } else if(name.startsWith("md5")) {
                info.md5 = str;
            } else if(name.startsWith("resourceId")) {
                info.resourceId = str;
            }
        }
        return info;
    }

    static class XcmdInfo {
        public String cdn;
        public String resourceId;
        public String md5;

        @Override
        public String toString() {
            StringBuilder buff = new StringBuilder();
            buff.append("cdn").append("=").append(cdn)
                    .append("resourceId").append("=").append(resourceId)
                    .append("md5").append("=").append(md5);
            return buff.toString();
        }
    }
}
