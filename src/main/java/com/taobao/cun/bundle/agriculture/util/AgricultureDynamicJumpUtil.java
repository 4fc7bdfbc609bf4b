/*
 * Handles a click on a dynamic component. It first sends a trace event for the component and then
 * routes to the message's target URL with an spm query parameter added. The event name and the spm
 * seed both begin with "Component" followed by the source id.
 */
package com.taobao.cun.bundle.agriculture.util;

import android.content.Context;
import android.net.Uri;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AgricultureDynamicJumpUtil {
	
	public static void jumpTo(DynamicComponentMessage message,Context context,String pageName){
		traceComponent(message.traceInfo.sourceId, message.bizName,pageName);
		
	    // A blank trace key becomes an empty string, so sourceId 12 yields the seed
	    // "Component12-".
	    String id = StringUtil.defaultIfBlank(message.traceInfo.traceKey, "");
		openUrl(context, message.targetUrl, "Component" + message.traceInfo.sourceId + "-" + id,String.valueOf(message.traceInfo.position));
	}
	
	/**
	 * Sends an event named "Component" plus the id on the given page. Its single "type" parameter
	 * falls back to "unknown" when the type is blank.
	 */
	public static void traceComponent(int id ,String type,String pageName){
		Map<String, String> params = new HashMap<String, String>();
        params.put("type", StringUtil.defaultIfBlank(type, "unknown"));
        TraceService traceService = BundlePlatform.getService(TraceService.class);
        traceService.sendEventWithParams(pageName, "Component" + id, params);
	}
	
	private static void openUrl(Context context,String url,String seedId,String id){
        // Empty or whitespace URLs are skipped silently. Failures while parsing or routing are
        // logged rather than thrown.
        if (!StringUtil.isEmptyOrWhitespace(url)) {
            try {
                Uri uri = Uri.parse(url);
                BundlePlatform.route(context, uri.buildUpon()
                    .appendQueryParameter("spm", AgricultureTraceUtil.buildSpm(seedId, id)).toString());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
	}
}
