/*
 * Builds spm tracking values through a TraceService looked up once when the class loads, passing
 * an empty first part followed by the seed and id.
 */
package com.taobao.cun.bundle.agriculture.util;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;

public class AgricultureTraceUtil {
	private static TraceService traceService = BundlePlatform.getService(TraceService.class);
	
	public static String buildSpm(String seedId,String id){
		return traceService.buildSpmParam("", seedId,id);
	}
}
