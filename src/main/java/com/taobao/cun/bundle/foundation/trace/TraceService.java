package com.taobao.cun.bundle.foundation.trace;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * Page and event tracking contract registered by TraceActivator. Automatic page tracking is off,
 * so callers report page appearance and events through these methods.
 */
public interface TraceService {

	void setPageName(String pageName);

	void setPageAlias(String alias);

	void pageAppear2(Activity activity);

	void pageDisappear(Activity activity);

	void pageUpdate(Activity activity);

	void skipPage(Activity activity);

	String getPageName(Activity activity);

	void fragmentAppear(Fragment fragment);

	void fragmentDisappear(Fragment fragment);

	void fragmentUpdate(Fragment fragment);

	void sendPageEvent(String pagename, Map<String, String> paramMap);

	void sendFullEvent(String pagename, String arg1, String arg2, String arg3, String arg4);

	void sendCustomEvent(String pagename, String arg2);

	void sendMeasureEvent(String parentpagename, String childpagename, double standvalue);

	void sendMeasureEventWithUnit(String parentpagename, String childpagename, double standvalue, String unit);

	void sendEventWithParams(String argName, String arg1, Map<String, String> paramsMap);

	void sendPageEventWithSpm(String pagename, String arg1, String spm);

	void updateGlobalParams(Map<String, String> globalMap);

	void pageAppearWithParams(Activity activity, Map<String, String> paramsMap);

	/** The detail page's name for pageAppearWithParams. */
	default void updatePageProperties(Activity activity, Map<String, String> paramsMap) {
		pageAppearWithParams(activity, paramsMap);
	}

	void setPageProperty(String key, String value);

	void setGlobalProperty(String key, String value);

	String getCurrentPageSpm();

	String buildSpmParam(String index, String bid, String pos);

}
