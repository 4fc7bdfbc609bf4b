/*
 * Reports page views and events to the UT analytics tracker and sends alarms, counters and timing
 * stats to AppMonitor. Each Activity or Fragment class gets its trace values once:
 * cacheTraceAnnotation reads its TrackAnnotation into traceObjCache, keyed by class name.
 * getTraceObj then lets a TraceValueGetterAware page override those values, and trackPage uses the
 * result to set spm-cnt and report the page appearance. currentPageCache, keyed by page instance,
 * marks a page as already set up, so repeated appear calls skip setup until pageUpdate or
 * fragmentUpdate removes the entry; disappear calls report only pages marked tracked. setPageName
 * must come before setPageAlias with the same name for a response time to be sent.
 */
package com.taobao.cun.bundle.foundation.trace;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.util.LruCache;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.pnf.dex2jar2;
import com.ta.utdid2.device.UTUtdid;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.ICunAppFragmentBaseTab;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageStatus;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public class TraceServiceImpl implements TraceService {

	private static final String TAG = TraceService.class.getSimpleName();
	private static final Boolean DEBUG = false;

	/**
	 * Trace values per page class name, at most 200 entries; an evicted class is read again from
	 * its annotation on the next cacheTraceAnnotation call.
	 */
	private LruCache<String, TraceObj> traceObjCache = new LruCache<String, TraceObj>(200);
	/**
	 * Per-instance state, at most 100 entries, keyed by the Activity or Fragment object itself
	 * rather than its class.
	 */
	private LruCache<Object, CurrentPageTraceObj> currentPageCache = new LruCache<Object, TraceServiceImpl.CurrentPageTraceObj>(100);
	/**
	 * Name last passed to the tracker's pageAppear; sendPageEvent uses it as the page of the
	 * event.
	 */
	private String currentPageName;
    private Map<String,Boolean> pageFlags = new HashMap<String, Boolean>();
    /**
     * Start uptime per name, written by setPageName and consumed and removed by setPageAlias.
     */
    private Map<String,Long> pageStartTimes = new HashMap<String, Long>();

	@Override
	public void fragmentAppear(Fragment fragment) {
		if (fragment != null) {
			cacheTraceAnnotation(fragment);
			trackPage(fragment);
		}
	}

	@Override
	public void fragmentDisappear(Fragment fragment) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		// The tracker is addressed per activity, so a fragment's disappearance is reported as its
		// host activity's, and only when trackPage marked the fragment tracked.
		CurrentPageTraceObj c = currentPageCache.get(fragment);
		if (c != null && c.isTracked) {
			UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(fragment.getActivity());
		}
	}

	@Override
	public void fragmentUpdate(Fragment fragment) {
		// Removing the entry makes the next fragmentAppear repeat the full setup instead of only
		// re-reporting the appearance.
		currentPageCache.remove(fragment);
	}

	@Override
	public void pageAppear2(Activity activity) {
		if (activity != null) {
			cacheTraceAnnotation(activity);
			trackPage(activity);
		}
	}

	@Override
	public void pageDisappear(Activity activity) {
		CurrentPageTraceObj c = currentPageCache.get(activity);
		if (c != null && c.isTracked) {
			UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(activity);
		}
	}

	@Override
	public void pageUpdate(Activity activity) {
		currentPageCache.remove(activity);
	}

	/**
	 * 页面激活时，把来源页面的spm写入spm-url
	 */
	private void updatePrePageTrace(Activity activity) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		// The source page's spm comes from the intent extra or, failing that, from the previous
		// activity's trace values; it is stored as spm-url on this activity.
		String spm = getPageName(activity);
		if (StringUtil.containsNonWhitespace(spm)) {
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("spm-url", spm);
			UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, properties);
		} else {
			if (!DEBUG) {
				Logger.logWarn(TAG, "LostPrePageTraceInfo,activity="+activity.getClass().getSimpleName());
			}
		}
	}

	@Override
	public String getPageName(Activity activity) {
		return resolveSpm(activity, !DEBUG);
	}

	/**
	 * With enhancement off, the raw "spm" extra is returned, possibly blank. With it on, a blank
	 * extra falls back to the previous page's spm passed through SPMUtil.buildSpm, an explicit
	 * extra is returned unchanged, and blank results or exceptions give null.
	 */
	private String resolveSpm(Activity activity, boolean enhancement) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		String spm = null;
		if (activity == null) {
			spm = null;
		} else {
			// The single-pass loop lets a missing intent break straight to returning null.
			do {
				Intent intent = activity.getIntent();
				if (intent == null) {
					break;
				}
				try {
					spm = intent.getStringExtra("spm");
					if (!enhancement) {
						return spm;
					}

					boolean enhancementIfNeed = false;
					if (StringUtil.isEmptyOrWhitespace(spm)) {
						Activity preActivity = CunAppActivitiesManager.getPreviousActivity();
						if (preActivity != null) {
							TraceObj preObj = null;
							if (preActivity instanceof ICunAppFragmentBaseTab) {
								ICunAppFragmentBaseTab tabHost = (ICunAppFragmentBaseTab) preActivity;
								Fragment current = tabHost.getCurrentTabFragment();
								// The previous page's class is cached here in case it never went
								// through trackPage or was evicted; a null tab fragment yields a
								// null preObj.
								cacheTraceAnnotation(current);
								preObj = getTraceObj(current);
							} else {
								cacheTraceAnnotation(preActivity);
								preObj = getTraceObj(preActivity);
							}
							if (preObj != null) {
								spm = preObj.spm;
								enhancementIfNeed = true;
							}
						}
					}

					if (StringUtil.containsNonWhitespace(spm)) {
						// Only the fallback value is rebuilt; for example, an extra "a.b" is
						// returned as "a.b".
						if (enhancementIfNeed) {
							spm = SPMUtil.buildSpm(spm);
						}
					} else {
						spm = null;
					}
				} catch (Exception e) {
					Logger.logException(e);
					spm = null;
				}
			} while (false);
		}
		return spm;
	}

	@Override
	public String buildSpmParam(String block, String position, String spmid) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		// Blank block or position become "unknown" and a blank spmid becomes "0"; block "home",
		// position null and spmid "3" give appSpmA + ".home.unknown.3".
		return TraceActivator.appSpmA + "."
				+ StringUtil.defaultIfBlank(block, "unknown")
				+ "."
				+ StringUtil.defaultIfBlank(position, "unknown")
				+ "."
				+ StringUtil.defaultIfBlank(spmid, "0");
	}

	@Override
	public void pageAppearWithParams(Activity pageObject, Map<String, String> params) {
		UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(pageObject, params);
	}

	@Override
	public void updateGlobalParams(Map<String, String> params) {
		UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(params);
	}

	@Override
	public void skipPage(Activity activity) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		UTAnalytics.getInstance().getDefaultTracker().updatePageStatus(activity, UTPageStatus.UT_H5_IN_WebView);
	}

	@Override
	public void sendCustomEvent(String nick, String userId) {
		UTAnalytics.getInstance().updateUserAccount(nick, userId);
	}

	/**
	 * @param pageObject (Fragment or Activity)
	 */
	private void trackPage(Object pageObject) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		Fragment fragment = null;
		Activity activity = null;
		// A fragment is reported through its host activity; any other object is logged and
		// ignored.
		if (pageObject instanceof Activity) {
			activity = (Activity) pageObject;
		} else if (pageObject instanceof Fragment) {
			fragment = (Fragment) pageObject;
			activity = fragment.getActivity();
		} else {
			Logger.logError(TAG, "illegal pageObject,pageObject="+pageObject);
			return;
		}

		if (!DEBUG) {
			// DEBUG is false, so this check always runs: an instance already set up skips setup
			// and only re-reports its appearance if it was tracked, as when returning to the page.
			CurrentPageTraceObj opt = currentPageCache.get(pageObject);
			if (opt != null && opt.hasUpdatedInfo) {
				Logger.logInfo(TAG, "page has updated trace info,pageObject="+pageObject);
				if (opt.isTracked) {
					TraceObj t = getTraceObj(pageObject);
					if (t != null) {
						trackPageAppear(activity, fragment, t);
					}
				}
				return;
			}
		}

		// The entry is stored before trace info is checked, so a page without usable values is not
		// set up again until it is removed or evicted.
		CurrentPageTraceObj cur = new CurrentPageTraceObj();
		cur.hasUpdatedInfo = true;
		currentPageCache.put(pageObject, cur);
		// The source page's spm-url is set before this page's spm-cnt and appearance are reported.
		updatePrePageTrace(activity);

		TraceObj t = getTraceObj(pageObject);
		if (t == null) {
			Logger.logWarn(TAG, "LostTraceInfo,pageObject="+pageObject.getClass().getSimpleName());
			return;
		}

		boolean hasSpmProRe = false;
		if (StringUtil.containsNonWhitespace(t.spm)) {
			Map<String, String> props = new HashMap<String, String>();
			props.put("spm-cnt", SPMUtil.buildSpm(t.spm));
			UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, props);
            hasSpmProRe = true;
		}

		boolean hasName = StringUtil.containsNonWhitespace(t.pageName);
		// The page is marked tracked only when both spm and pageName are non-blank; otherwise
		// later disappear calls for it report nothing.
		if (hasSpmProRe && hasName) {
			cur.isTracked = true;
			trackPageAppear(activity, fragment, t);
		} else {
			Logger.logWarn(TAG, "LostTraceInfo,pageObject=" + pageObject.getClass().getSimpleName() + ",pageName=" + t.pageName + ",spm=" + t.spm);
		}

	}

	private void trackPageAppear(Activity activity, Fragment fragment, TraceObj t) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		if (fragment != null) {
			// For a fragment, the host activity's current page is closed first so the fragment's
			// name is reported as a new appearance.
			UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(activity);
		}
		UTAnalytics.getInstance().getDefaultTracker().pageAppear(activity, t.pageName);
		currentPageName = t.pageName;

		if (DEBUG) {
			Map<String, String> props = new HashMap<String, String>();
			props.put("spm-url", SPMUtil.buildSpm(t.spm));
			UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(props);
		}
	}

	/**
	 * @param pageObject
	 *            页面对象（Activity或Fragment）
	 */
	private void cacheTraceAnnotation(Object pageObject) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		if (pageObject instanceof Activity || pageObject instanceof Fragment) {
			final String clsName = pageObject.getClass().getName();
			// A class is parsed once while cached; a class without TrackAnnotation gets no entry
			// and is scanned again on every call.
			if (null == traceObjCache.get(clsName)) {
				try {
					// TrackAnnotation is not @Inherited, so a subclass of an annotated page gets
					// no values from here.
					Annotation[] annotations = pageObject.getClass().getAnnotations();
					if (annotations != null && annotations.length != 0) {
						for (Annotation anno : annotations) {
							if (null != anno && anno instanceof TrackAnnotation) {
								TrackAnnotation annot = (TrackAnnotation) anno;
								TraceObj obj = new TraceObj();
								obj.pageName = annot.pageName();
								obj.spm = annot.spm();
								traceObjCache.put(clsName, obj);
								Logger.logVerbose(TAG, "pageObject = " + pageObject + ",pageName = " + obj.pageName + ",spm = " + obj.spm);
							}
						}
					}
				} catch (Exception e) {
					Logger.logErrorWithThrowable(TAG, "parseAnnotation exception", e);
				}
			}
		}
	}

	@Override
	public void sendPageEvent(String control, Map<String, String> dimension) {
		// Before any tracked appearance, currentPageName is null and the event is sent with an
		// empty page name.
		sendEventWithParams(StringUtil.emptyIfBlank(currentPageName), control, dimension);
	}

	@Override
	public void setPageProperty(String key, String value) {
		sendEventWithParams(key, value, null);
	}

	@Override
	public void sendEventWithParams(String pageName, String eventId, Map<String, String> params) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		// An event without an id is logged and dropped.
		if(StringUtil.isEmptyOrWhitespace(eventId)){
			Logger.logWarn(TAG,"LostWidgetTraceInfo,pageName="+pageName);
			return;
		}
		UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName, eventId);
		if(params != null){
			builder.setProperties(params);
		}
		Map<String,String> hitParams = builder.build();
		UTAnalytics.getInstance().getDefaultTracker().send(hitParams);
	}

	@Override
	public void setGlobalProperty(String bizType, String tag) {
		AppMonitor.Alarm.a(bizType, tag);
	}

	@Override
	public void sendPageEventWithSpm(String bizType, String tag, String spm) {
		AppMonitor.Alarm.a(bizType, tag, spm);
	}

	@Override
	public void sendFullEvent(String bizType, String tag, String arg, String errorCode, String errorMsg) {
		AppMonitor.Alarm.a(bizType, tag, arg, errorCode, errorMsg);
	}

	@Override
	public void sendMeasureEvent(String bizType, String tag, double millseconds) {
		AppMonitor.Counter.a(bizType, tag, millseconds);
	}

	@Override
	public void sendMeasureEventWithUnit(String bizType, String tag, double millseconds, String unit) {
		// Counter takes the unit before the value, the reverse of this method's parameter order.
		AppMonitor.Counter.a(bizType, tag, unit, millseconds);
	}

	private TraceObj getTraceObj(Object pageObject) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
		if (pageObject == null) {
			return null;
		}
		TraceObj result =  traceObjCache.get(pageObject.getClass().getName());
		// Getter values override annotation values field by field, in a copy, so the cached
		// object shared by the whole class keeps the annotation's values.
		if(pageObject instanceof TraceValueGetterAware){
			// A new object is returned on every call.
			TraceObj cached = result;
			result = new TraceObj();
			if(cached != null){
				result.pageName = cached.pageName;
				result.spm = cached.spm;
			}
			TraceValueGetterAware valueGetter = (TraceValueGetterAware)pageObject;
			// A blank getter value or the "#NULLVALUE#" marker keeps the annotation's value: with
			// annotation pageName "Home" and getter values "#NULLVALUE#" and "a.b", the result is
			// pageName "Home" and spm "a.b".
			if(StringUtil.containsNonWhitespace(valueGetter.pageName()) && ! "#NULLVALUE#".equals(valueGetter.pageName())){
				result.pageName = valueGetter.pageName();
			}
			if(StringUtil.containsNonWhitespace(valueGetter.spm()) && ! "#NULLVALUE#".equals(valueGetter.spm())){
				result.spm = valueGetter.spm();
			}
		}
		return result;
	}

	@Override
	public String getCurrentPageSpm() {
		UTUtdid utUtdid = UTUtdid.instance(CunAppContext.getApplication());
		return utUtdid.getValue();
	}

	@Override
	public void setPageName(String name) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
        if(!StringUtil.isEmptyOrWhitespace(name)){
            pageStartTimes.put(name,SystemClock.uptimeMillis());
        }

	}

	@Override
	public void setPageAlias(String name) {
		dex2jar2.consume(dex2jar2.isEnabled() ? 1 : 0);
        if(!StringUtil.isEmptyOrWhitespace(name)){
            // Uptime elapsed since setPageName(name) is sent as a PagePerformance/PageResponse
            // stat; for example, start 1000 and now 1350 give time 350. The entry is then removed,
            // so a second call without a new setPageName sends nothing.
            Long start = pageStartTimes.get(name);
            if(start != null && start > 0l){
                long end = SystemClock.uptimeMillis();
                long time = end - start;
                DimensionValueSet dimension = DimensionValueSet.create();
                dimension.setValue("page", name);
                AppMonitor.Stat.a("PagePerformance", "PageResponse", dimension, MeasureValueSet.create().setValue("time", time));
                pageStartTimes.remove(name);
            }

        }
	}

	/**
	 * Instances in traceObjCache are shared by every instance of a page class, so callers must not
	 * modify them.
	 */
	static class TraceObj {
		public String spm;
		public String pageName;

		private TraceObj() {}
	}

	/**
	 * 正在跟踪的页面状态
	 */
	static class CurrentPageTraceObj {
		public boolean hasUpdatedInfo;
		public boolean isTracked;

		private CurrentPageTraceObj() {}
	}
}
