/*
 * Interface for page, fragment and event tracking; TraceActivator registers TraceServiceImpl for
 * it. Its only code is updatePageProperties, a default that forwards to pageAppearWithParams.
 */
package com.taobao.cun.bundle.foundation.trace;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.Map;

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

	void sendPageEvent(String control, Map<String, String> dimension);

	void sendFullEvent(String bizType, String tag, String arg, String errorCode, String errorMsg);

	void sendCustomEvent(String nick, String userId);

	void sendMeasureEvent(String parentpagename, String childpagename, double standvalue);

	void sendMeasureEventWithUnit(String parentpagename, String childpagename, double standvalue, String unit);

	void sendEventWithParams(String pageName, String eventId, Map<String, String> params);

	void sendPageEventWithSpm(String bizType, String tag, String spm);

	void updateGlobalParams(Map<String, String> globalMap);

	void pageAppearWithParams(Activity activity, Map<String, String> paramsMap);

	/** The detail page's name for pageAppearWithParams. */
	default void updatePageProperties(Activity activity, Map<String, String> paramsMap) {
		// Delegates with the same arguments, so an implementation that does not override this gets
		// pageAppearWithParams behaviour.
		pageAppearWithParams(activity, paramsMap);
	}

	void setPageProperty(String key, String value);

	void setGlobalProperty(String key, String value);

	String getCurrentPageSpm();

	String buildSpmParam(String index, String bid, String pos);

}
