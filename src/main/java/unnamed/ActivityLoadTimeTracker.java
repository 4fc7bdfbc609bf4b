/*
 * Measures how long an activity takes to load and reports it to AppMonitor under the "system" and
 * "activityload" names. Creation stamps startTime; start registers a pre-draw listener on the
 * window's root view and wraps the window callback; pause calls reportLoadTime, which commits the
 * value if its checks pass and then resets every field. One instance holds the state of one
 * activity at a time. The static access$ methods let other classes read that state and update
 * preDrawCount and reported.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.android.compat.ApplicationCompat;

import pnf.this_.object.does.not.Exist;

public class ActivityLoadTimeTracker extends ApplicationCompat.AbstractActivityLifecycleCallbacks {
    /**
     * A report needs preDrawCount below this value: with 5, counts 0 to 4 pass and 5 or more are
     * dropped.
     */
    static int maxPreDrawCount = 5;
    String activityName;
    boolean activityCreated = false;
    private boolean dimensionsRegistered = false;
    /**
     * Stays -1 until set from outside this class; reportLoadTime needs it above 0 and below 60000.
     */
    long loadTime = -1;
    ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawDispatchListener(this);
    int preDrawCount = 0;
    boolean reported = false;
    View rootView;
    long startTime = -1;

    static int access$5700() {
        Exist.b(Exist.a() ? 1 : 0);
        return maxPreDrawCount;
    }

    static int access$5800(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        // Post-increment: returns the count before it grows, e.g. 2 is returned and the field
        // becomes 3.
        return tracker.preDrawCount++;
    }

    static boolean access$6100(ActivityLoadTimeTracker tracker, boolean reported) {
        Exist.b(Exist.a() ? 1 : 0);
        // Sets the flag and echoes back the value passed in.
        tracker.reported = reported;
        return reported;
    }

    static long access$6200(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.startTime;
    }

    static int access$6300(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.preDrawCount;
    }

    static long access$6400(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.loadTime;
    }

    static boolean access$6500(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.reported;
    }

    static View access$6600(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.rootView;
    }

    static String access$6700(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.activityName;
    }

    static boolean access$6800(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.activityCreated;
    }

    static ViewTreeObserver.OnPreDrawListener access$6900(ActivityLoadTimeTracker tracker) {
        Exist.b(Exist.a() ? 1 : 0);
        return tracker.preDrawListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        this.startTime = System.currentTimeMillis();
        this.activityCreated = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        // Name and root view are replaced on every start, so a later activity overwrites the
        // previous one's state.
        this.activityName = activity.getClass().getName();
        this.rootView = activity.getWindow().getDecorView().getRootView();
        if (this.rootView != null) {
            // After a create, the startTime stamped there is kept; a start with no create since
            // the last reset restarts the clock here.
            if (this.activityCreated) {
                this.rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            } else {
                this.startTime = System.currentTimeMillis();
                this.rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            }
            Window window = activity.getWindow();
            Window.Callback originCallback = window.getCallback();
            // Builds a wrapper around the window's current callback, which is then installed on
            // the window unless the callback is already wrapped.
            WindowCallbackWrapper windowCallbackWrapper = new WindowCallbackWrapper(this, originCallback);
            if (!(originCallback instanceof WindowCallbackWrapper)) {
                window.setCallback(windowCallbackWrapper);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        reportLoadTime();
    }

    private void reportLoadTime() {
        Exist.b(Exist.a() ? 1 : 0);
        // Skipped when no root view was captured or its observer is no longer alive; the resets
        // below still run, so every pause ends the measurement cycle.
        if (this.rootView != null && this.rootView.getViewTreeObserver().isAlive()) {
            // Commits at most once per cycle, e.g. loadTime 850 with preDrawCount 3 is reported,
            // while -1, 0, 60000 or a count of 5 is not.
            if (!this.reported && this.preDrawCount < maxPreDrawCount && this.loadTime > 0 && this.loadTime < 60000) {
                if (ConfigGate.isEnabled()) {
                    Log.d("ActivityLoadTime", this.activityName + " loadTime : " + this.loadTime + "ms, step : " + "2");
                }
                commitLoadTime(this.activityName, this.activityCreated, "2", this.loadTime);
            }
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        }
        this.rootView = null;
        this.activityCreated = false;
        this.startTime = -1;
        this.preDrawCount = 0;
        this.loadTime = -1;
        this.reported = false;
    }

    // reports the tracked activity name and load time held in the fields
    final void commitLoadTime(String activityName, boolean onCreate, String step, long loadTime) {
        // The dimension and measure setup runs once per tracker instance, guarded by
        // dimensionsRegistered, before its first commit.
        if (!this.dimensionsRegistered) {
            DimensionSet dimensions = DimensionSet.a().a("activityName").a("onCreate").a("step");
            AppMonitor.a("system", "activityload", MeasureSet.a().a("loadTime"), dimensions);
            this.dimensionsRegistered = true;
        }
        // onCreate is sent as the text "true" or "false", and step as passed by the caller.
        AppMonitor.d.a("system", "activityload", dimensionValues.a("activityName", this.activityName).a("onCreate", onCreate ? "true" : "false").a("step", step), measureValues.a("loadTime", this.loadTime));
    }

    /**
     * Both value sets are static, so every tracker instance and every commit goes through the same
     * two objects.
     */
    private static DimensionValueSet dimensionValues = DimensionValueSet.a();
    private static MeasureValueSet measureValues = MeasureValueSet.a();
}
