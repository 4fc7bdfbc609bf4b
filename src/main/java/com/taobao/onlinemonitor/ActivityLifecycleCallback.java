/*
 * Feeds Android activity lifecycle and touch events into an OnLineMonitor and its load-time and
 * smoothness calculators. Each lifecycle callback passes the activity to those collaborators and
 * to monitor.dispatchLifecycle with a stage code: 1 created, 2 started, 3 resumed, 4 paused, 5
 * stopped, 6 destroyed. onActivityCreated also times boot by matching each new activity against
 * OnLineMonitorApp.bootActivities in order. onActivityStarted hooks the decor view's layout and
 * pre-draw listeners and wraps the window callback, so touches pass through handleTouchEvent. The
 * gesture detector and smoothCalculate are set up on the first create, so touch handling depends
 * on a create having run.
 */
package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
	Activity currentActivity;
	GestureDetector gestureDetector;
	MyOnPreDrawListener preDrawListener;
	String activityName;
	/**
	 * Number of started and not yet stopped activities; when it drops back to zero,
	 * onActivityStopped treats the app as hidden.
	 */
	volatile short startedCount = 0;
	/**
	 * Index into OnLineMonitorApp.bootActivities for the next created activity; it is reset to
	 * zero when a later launch is measured.
	 */
	short createdCount = 0;
	ViewTreeObserver viewTreeObserver;

	SmoothCalculate smoothCalculate;
	LoadTimeCalculate loadTimeCalculate;

	View decorView;
	OnLineMonitor monitor;

	/**
	 * Set on create and cleared on pause, so onActivityStarted wraps the window callback only for
	 * a start that follows a create, not for a restart after pause.
	 */
	boolean wrapCallback;

	public ActivityLifecycleCallback(Context context) {
	}

	void resolveActivityName(Activity activity) {
		// activities may report a designated name through the "ActivityName" extra
		if (activity instanceof OnLineMonitor.OnDesignatedActivityName) {
			String n = "";
			Intent intent = activity.getIntent();
			if (intent != null) {
				n = intent.getStringExtra("ActivityName");
			}
			// TextUtils.isEmpty is true for both null and "", so a missing intent or extra falls
			// back to the class name.
			activityName = TextUtils.isEmpty(n) ? activity.getClass().getName() : n;

		} else {
			activityName = activity.getClass().getName();
		}
	}

	long createTime;
	/**
	 * Once true, boot matching is skipped on later creates unless monitor.restartCheck asks for a
	 * new measurement.
	 */
	boolean needsCheck;

	@Override
	@SuppressLint("NewApi")
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		createTime = System.currentTimeMillis();

		resolveActivityName(activity);

		if (OnLineMonitor.traceEnabled) {
			monitor.markLifecycleStage(activity, 0);
		}

		// The empty branch is the common case after boot: matching is finished or failed and no
		// restart check is pending, so only the shared tail below runs.
		if (needsCheck && !monitor.restartCheck) {
		} else {
			// A null applicationContext marks the first activity created in this process. Only
			// this pass creates the gesture detector, assigns the local smoothCalculate and starts
			// the monitor thread.
			if (monitor.applicationContext == null) {
				if (OnLineMonitor.sdkVersion >= android.os.Build.VERSION_CODES.M) {
					monitor.firstActivityHandler.onFirstActivity(activity);
				}

				if (monitor.smoothCalculate == null) {
					monitor.smoothCalculate = new SmoothCalculate(monitor);
					smoothCalculate = monitor.smoothCalculate;
				}

				monitor.applicationContext = activity.getApplicationContext();
				gestureDetector = new GestureDetector(monitor.applicationContext, new MyGestureDetector());

				OnLineMonitor.startMonitorThread();
			}

			// A negative launchTime means no launch has been measured yet. The pending
			// ColdBootCheck idle handler is removed, because an activity has now appeared before
			// the main thread went idle.
			if (OnLineMonitorApp.launchTime < 0 || monitor.restartCheck) {
				if (OnLineMonitorApp.coldBootCheck != null) {
					OnLineMonitorApp.coldBootCheck.cancel();
					OnLineMonitorApp.coldBootCheck = null;
				}

				// A repeat measurement restarts matching from the first boot activity, clears all
				// hit flags and drops the full cold boot flag.
				if (OnLineMonitorApp.launchTime > 0) {
					createdCount = 0;

					OnLineMonitorApp.isFullColdBoot = false;

					if (OnLineMonitorApp.bootActivityHit != null) {
						for (int i = 0; i < OnLineMonitorApp.bootActivityHit.length; i++) {
							OnLineMonitorApp.bootActivityHit[i] = false;
						}
					}
				}

				OnLineMonitorApp.launchTime = createTime;

				// Example: appStartTime 1000, createTime 1800, coldBootInterval 1000 gives 800 <=
				// 1000, so the launch counts as a full cold boot.
				if (!OnLineMonitorApp.isFullColdBoot && (createTime - OnLineMonitorApp.appStartTime) <= monitor.coldBootInterval) {
					OnLineMonitorApp.isFullColdBoot = true;
				}
				if (monitor.traceDetail != null && monitor.traceDetail.singletonInstanceField != null) {
					try {
						// Snapshot taken when the launch starts; slot 2 takes the matching
						// snapshot when boot completes. A failed read is only printed.
						monitor.traceDetail.stateCounts[1] = monitor.traceDetail.singletonInstanceField.getInt(Thread.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			// match the created activities against the expected boot sequence
			if (createdCount < OnLineMonitorApp.bootActivityCount) {
				// Example with bootActivities [A, B]: creating A sets hit[0] and moves the index
				// to 1, and creating B then reaches the count. If C is created instead of B,
				// needsCheck becomes true and no boot time is reported.
				String an = OnLineMonitorApp.bootActivities[createdCount];
				if (an != null && an.equals(activityName)) {
					OnLineMonitorApp.bootActivityHit[createdCount] = true;
					needsCheck = false;
				} else
					needsCheck = true;
			}
			createdCount++;

			if (!needsCheck && createdCount == OnLineMonitorApp.bootActivityCount) {
				needsCheck = true;

				if (OnLineMonitorApp.isColdBootValid()) {
					// Despite its name, firstInterval holds the current time. The boot duration is
					// measured from appStartTime for a full cold boot, otherwise from launchTime;
					// for example, 3500 minus 1000 gives 2500.
					long firstInterval = System.currentTimeMillis();

					long firstIdleInterval = OnLineMonitorApp.appStartTime;
					if (!OnLineMonitorApp.isFullColdBoot)
						firstIdleInterval = OnLineMonitorApp.launchTime;

					if (monitor != null) {
						monitor.bootStartTime = firstInterval;
						monitor.onBootTimeReady(firstInterval, firstInterval - firstIdleInterval);
						if (monitor.traceDetail != null && monitor.traceDetail.singletonInstanceField != null) {
							try {
								monitor.traceDetail.stateCounts[2] = monitor.traceDetail.singletonInstanceField.getInt(Thread.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					if (monitor != null && monitor.runtimeState != null) {
						monitor.runtimeState.bootActivity = new WeakReference<Activity>(activity);
					}
				} else {
					// If the cold boot is not valid, message 13 goes to the monitor thread after
					// five seconds.
					monitor.threadHandler.sendEmptyMessageDelayed(13, 5 * 1000);
				}

			}

		}

		if (preDrawListener == null)
			preDrawListener = new MyOnPreDrawListener();

		wrapCallback = true;
		if (monitor != null) {
			// The monitor's started hook is called here, at create time, not from
			// onActivityStarted.
			monitor.onActivityStarted(activity);
		}

		if (loadTimeCalculate != null) {
			loadTimeCalculate.onActivityCreated(activity);
		}
		if (smoothCalculate != null) {
			smoothCalculate.onActivityCreated(activity);
		}

		if (monitor != null) {
			monitor.dispatchLifecycle(activity, 1);
			lastActivityName = activityName;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;

		if (OnLineMonitor.traceEnabled)
			monitor.markLifecycleStage(activity, 1);
		{
			if (loadTimeCalculate != null) {
				loadTimeCalculate.onActivityResumed(activity);
			}
		}

		if (monitor != null) {
			monitor.onActivityResumed(activity);
		}
		if (monitor != null) {
			monitor.dispatchLifecycle(activity, 3);
		}

		// Unlike onActivityCreated, this records the class name even when a designated name
		// exists.
		lastActivityName = activity.getClass().getName();
	}

	@SuppressLint("NewApi")
	protected boolean handleTouchEvent(Window.Callback cb, MotionEvent event) {
		long currentTime = System.currentTimeMillis();

		// The detector's callbacks only set scrolled, which the move and up handling below read.
		if (loadTimeCalculate != null && (OnLineMonitor.monitorLevel > smoothCalculate.scrollLevel || OnLineMonitor.monitorLevel > smoothCalculate.touchLevel)) {
			gestureDetector.onTouchEvent(event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			break;
		case MotionEvent.ACTION_DOWN:
			touchStarted = true;
			scrolled = false;
			monitor.runtimeState.isTouching = true;
			if (OnLineMonitor.monitorLevel > smoothCalculate.scrollLevel || OnLineMonitor.monitorLevel > smoothCalculate.touchLevel) {
				smoothCalculate.onTouchDown(event, currentTime, decorView);

				// Per-gesture statistics restart at each down, so they describe one gesture at a
				// time.
				touchCount = 0;
				longTouchCount = 0;
				totalTouchTime = 0;
				maxTouchTime = 0;
				monitor.onUserInteraction(currentTime);
			}
			break;
		}

		// Set before dispatching so NewCallBack knows the event already reached the original
		// callback and must not send it again.
		touchDispatched = true;
		boolean handled = cb.dispatchTouchEvent(event);

		// measure how long the original callback took to handle the event
		if (monitor != null && (OnLineMonitor.monitorLevel > smoothCalculate.scrollLevel || OnLineMonitor.monitorLevel > smoothCalculate.touchLevel)) {
			monitor.lastUserActionTime = currentTime;
			smoothCalculate.lastTouchTime = currentTime;
			long now = System.currentTimeMillis();
			// touchTime is how long the original callback took. For example, 12 ms adds one to
			// longTouchCount because it is at least 10.
			long touchTime = now - currentTime;
			touchCount++;
			totalTouchTime += touchTime;
			if (maxTouchTime < touchTime) {
				maxTouchTime = touchTime;
			}
			if (touchTime >= 10) {
				longTouchCount++;
			}
		}

		// Events the window did not handle skip scroll tracking; up and cancel still end the touch.
		if (!handled && event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
			return handled;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The first move after the detector reports a scroll starts scroll tracking. Clearing
			// touchStarted makes this happen once per gesture.
			if (touchStarted) {
				if (smoothCalculate != null && (OnLineMonitor.monitorLevel > smoothCalculate.scrollLevel || OnLineMonitor.monitorLevel > smoothCalculate.touchLevel)) {
					if (scrolled) {
						touchStarted = false;
						smoothCalculate.onScrollStart(event, currentTime);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Up falls through into cancel, so both end the touch. Only an up that was handled and
			// not scrolled counts as a tap for load timing.
			if (handled && loadTimeCalculate != null && !scrolled) {
				loadTimeCalculate.onTouchUp();
			}
		case MotionEvent.ACTION_CANCEL:
			monitor.inTouch = false;
			monitor.runtimeState.isTouching = false;
			if (smoothCalculate != null && (smoothCalculate.inScroll || smoothCalculate.inAnimation)) {
				smoothCalculate.onTouchEnd(currentTime);
			}
			break;
		}
		return handled;
	}

	String lastActivityName;

	@Override
	@SuppressLint("NewApi")
	public void onActivityStarted(Activity activity) {
		System.currentTimeMillis();
		startedCount++;

		// A TabActivity skips listener hooks, callback wrapping and the started dispatch, but it
		// still increments startedCount and updates lastActivityName.
		if (!(activity instanceof TabActivity)) {
			// With keepActivityName set, the name chosen at create time stays in effect.
			if (!monitor.keepActivityName) {
				resolveActivityName(activity);
			}

			decorView = activity.getWindow().getDecorView().getRootView();
			if (decorView != null) {
				viewTreeObserver = decorView.getViewTreeObserver();
				if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
					if (OnLineMonitor.sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						// Listeners are removed before being added, so starting the same window
						// again leaves one registration instead of duplicates.
						if (loadTimeCalculate != null)
							viewTreeObserver.removeOnGlobalLayoutListener(loadTimeCalculate.globalLayoutListener);
						viewTreeObserver.removeOnGlobalLayoutListener(monitor.layoutListener);
					} else {
						if (loadTimeCalculate != null)
							viewTreeObserver.removeGlobalOnLayoutListener(loadTimeCalculate.globalLayoutListener);
						viewTreeObserver.removeGlobalOnLayoutListener(monitor.layoutListener);
					}
					viewTreeObserver.removeOnPreDrawListener(preDrawListener);

					if (loadTimeCalculate != null) {
						viewTreeObserver.addOnGlobalLayoutListener(loadTimeCalculate.globalLayoutListener);
					}
					if (monitor != null) {
						viewTreeObserver.addOnGlobalLayoutListener(monitor.layoutListener);
					}

					if (preDrawListener != null) {
						viewTreeObserver.addOnPreDrawListener(preDrawListener);
					}
				}
			}

			if (wrapCallback) {
				Window window = activity.getWindow();
				Window.Callback callback = window.getCallback();
				// The instanceof check stops a window from being wrapped twice.
				if (!(callback instanceof NewCallBack)) {
					window.setCallback(new NewCallBack(callback));
				}
			}

			if (loadTimeCalculate != null) {
				loadTimeCalculate.onActivityStarted(activity, decorView);
			}

			if (monitor != null)
				monitor.dispatchLifecycle(activity, 2);
		}

		lastActivityName = activity.getClass().getName();
	}

	boolean scrolled;
	/**
	 * True at the start of a gesture until its scroll start is reported.
	 */
	boolean touchStarted = true;

	/**
	 * Both callbacks only flag the gesture as a scroll and return false; handleTouchEvent ignores
	 * the detector's result.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			scrolled = true;

			if (OnLineMonitor.debugLog)
				Log.d("OnLineMonitor", "onScroll");

			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			scrolled = true;
			if (OnLineMonitor.debugLog)
				Log.d("OnLineMonitor", "onFling");

			return false;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityPaused(Activity activity) {

		if (OnLineMonitor.traceEnabled)
			monitor.markLifecycleStage(activity, 2);

		wrapCallback = false;

		if (monitor != null)
			monitor.onActivityPaused(activity);
		if (loadTimeCalculate != null) {
			loadTimeCalculate.onActivityPaused(activity);
		}

		if (smoothCalculate != null) {
			smoothCalculate.onActivityPaused(activity);
		}

		currentActivity = null;
		// Dropping the observer reference keeps a paused window's tree from being held here.
		viewTreeObserver = null;

		if (monitor != null) {
			monitor.dispatchLifecycle(activity, 4);
		}

		lastActivityName = activity.getClass().getName();
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (OnLineMonitor.traceEnabled && !activity.isFinishing())
			monitor.markLifecycleStage(activity, 3);

		--startedCount;
		if (monitor != null) {
			// When no activity remains started, the decor view reference and smoothness records
			// are cleared. The app is flagged as backgrounded if boot matching succeeded or the
			// monitor's boot check has run down.
			if (startedCount == 0) {
				decorView = null;

				if (!needsCheck || (monitor.bootCheckStarted && monitor.bootCheckCount <= 0))
					OnLineMonitorApp.wentBackground = true;
				smoothCalculate.records.clear();
			}
			monitor.onUiHidden(activity);
		}

		if (monitor != null)
			monitor.dispatchLifecycle(activity, 5);

		lastActivityName = activity.getClass().getName();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		// Event code 4 is sent to the monitor when an activity saves its state.
		if (monitor != null)
			monitor.notifyEvent(4);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {

		if (OnLineMonitor.traceEnabled) {
			monitor.traceDetail.recordFragments(activity);
			monitor.markLifecycleStage(activity, 4);
		}
		if (monitor != null) {
			monitor.dispatchLifecycle(activity, 6);
		}

		lastActivityName = activity.getClass().getName();
	}

	@SuppressLint("NewApi")
	class NewCallBack implements Window.Callback {
		Window.Callback delegate;

		public NewCallBack(Window.Callback delegate) {
			this.delegate = delegate;
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			return delegate.dispatchKeyEvent(event);
		}

		@Override
		public boolean dispatchKeyShortcutEvent(KeyEvent event) {
			return delegate.dispatchKeyShortcutEvent(event);
		}

		// errors while measuring must never break touch dispatching
		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			boolean handled=false;
			// Reset before each event; handleTouchEvent sets it just before calling the delegate.
			touchDispatched = false;
			try {
				handled = ActivityLifecycleCallback.this.handleTouchEvent(delegate, event);
			} catch (Throwable e) {
				e.printStackTrace();
				if (!touchDispatched) {
					handled = delegate.dispatchTouchEvent(event);
				}
			}
			// If measuring throws before dispatch, the delegate still receives the event; if it
			// throws after, the event reads as not handled.
			return handled;
		}

		@Override
		public boolean dispatchTrackballEvent(MotionEvent event) {
			return delegate.dispatchTrackballEvent(event);
		}

		@Override
		public boolean dispatchGenericMotionEvent(MotionEvent event) {
			return delegate.dispatchGenericMotionEvent(event);
		}

		@Override
		public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
			return delegate.dispatchPopulateAccessibilityEvent(event);
		}

		@Override
		public View onCreatePanelView(int featureId) {
			return delegate.onCreatePanelView(featureId);
		}

		@Override
		public boolean onCreatePanelMenu(int featureId, Menu menu) {
			return delegate.onCreatePanelMenu(featureId, menu);
		}

		@Override
		public boolean onPreparePanel(int featureId, View view, Menu menu) {
			return delegate.onPreparePanel(featureId, view, menu);
		}

		@Override
		public boolean onMenuOpened(int featureId, Menu menu) {
			return delegate.onMenuOpened(featureId, menu);
		}

		@Override
		public boolean onMenuItemSelected(int featureId, MenuItem item) {
			return delegate.onMenuItemSelected(featureId, item);
		}

		@Override
		public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
			delegate.onWindowAttributesChanged(attrs);
		}

		@Override
		public void onContentChanged() {
			delegate.onContentChanged();
		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {
			delegate.onWindowFocusChanged(hasFocus);
		}

		@Override
		public void onAttachedToWindow() {
			delegate.onAttachedToWindow();
		}

		@Override
		public void onDetachedFromWindow() {
			delegate.onDetachedFromWindow();
		}

		@Override
		public void onPanelClosed(int featureId, Menu menu) {
			delegate.onPanelClosed(featureId, menu);
		}

		@Override
		public boolean onSearchRequested() {
			return delegate.onSearchRequested();
		}

		@Override
		public boolean onSearchRequested(SearchEvent searchEvent) {
			return false;
		}

		@Override
		public ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
			return delegate.onWindowStartingActionMode(callback);
		}

		@Override
		public ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
			return delegate.onWindowStartingActionMode(callback, type);
		}

		@Override
		public void onActionModeStarted(ActionMode mode) {
			delegate.onActionModeStarted(mode);
		}

		@Override
		public void onActionModeFinished(ActionMode mode) {
			delegate.onActionModeFinished(mode);
		}

	}

	/**
	 * Returns true so drawing always proceeds; it only passes the frame time to smoothCalculate.
	 */
	class MyOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

		@Override
		public boolean onPreDraw() {
			long predrawTime = System.currentTimeMillis();

			if (smoothCalculate != null)
				smoothCalculate.onPreDraw(predrawTime);

			return true;
		}

	}

	int touchCount;
	boolean touchDispatched;
	int longTouchCount;
	/**
	 * An int total fed by long durations; it is reset on each down along with the other counters.
	 */
	int totalTouchTime;
	long maxTouchTime;

}
