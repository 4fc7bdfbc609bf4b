/*
 * Holds display-derived sizes plus thin forwards to the app context, the gateway SDK configuration
 * and the registered login adapter. When the class loads, the static block fills every size from
 * the system display metrics, before any application may exist. init() recomputes them from the
 * application's resources later. The size fields are plain public statics, so code that copied a
 * value before init() keeps the old one. dpToPixels is the single conversion, and dp2px, dipToPx
 * and dpToPx simply call it.
 */
package com.taobao.android.detail.protocol.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.cun.CunAppContext;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

/**
 * 详情页公共工具：屏幕尺寸、按密度换算的常用间距和字号、应用上下文、提示。
 * Sizes are pixels for the screen the app runs on, worked out once from its display metrics;
 * the single-letter fields are the same sizes under their short names.
 */
public class CommonUtils {

    /** pixels per dp */
    public static float screenDensity;
    public static float density;
    public static float dp;
    public static float a;

    /** screen width and height in pixels */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * b copies screenWidth at init time and is not updated by anything else.
     */
    public static int b;

    public static int smallPadding;
    public static int padding;
    public static int defaultPadding;
    public static int verticalPadding;
    public static int itemPadding;
    public static int iconPadding;
    public static int drawablePadding;
    public static int smallMargin;
    public static int mediumMargin;
    public static int defaultMargin;
    public static int indicatorMargin;
    public static int spacing;
    public static int itemSpacing;
    public static int extraItemSpacing;
    public static int lineSpacingExtra;
    public static int smallSize;
    public static int commonSize;
    public static int standardSize;
    public static int largeSize;
    public static int iconHeight;
    public static int cornerIconSize;
    public static int indicatorHeight;
    public static int rankImageHeight;
    public static int minDragDistance;
    public static int dropDownOffset;
    public static int e;
    public static float f;
    public static int g;
    public static int h;
    public static int i;

    /** text sizes in sp */
    public static int smallTextSize;
    public static int subTextSize;
    public static int defaultTextSize;
    public static int subTitleTextSize;
    public static int titleTextSize;
    public static int largeTextSize;
    public static int j;
    public static int k;
    public static int m;

    static {
        // Resources.getSystem() needs no application, so the sizes are usable from class load
        // onward.
        init(Resources.getSystem().getDisplayMetrics());
    }

    /** Measures again on the app's own display (the page calls it when it builds its views). */
    public static void init() {
        // getResources falls back to system resources when there is no application, so this then
        // rereads the system metrics.
        Resources resources = getResources();
        if (resources != null) {
            init(resources.getDisplayMetrics());
        }
    }

    private static void init(DisplayMetrics metrics) {
        // Must come before the dpToPixels calls below, which read it. On the first load it would
        // otherwise still be 0, and every size would come out 0.
        screenDensity = metrics.density;
        density = metrics.density;
        dp = metrics.density;
        a = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        b = screenWidth;

        // Example at density 2.625: 4dp gives (int)(10.5 + 0.5) = 11, and 12dp gives (int)(31.5 +
        // 0.5) = 32.
        smallPadding = dpToPixels(4);
        padding = dpToPixels(8);
        defaultPadding = dpToPixels(12);
        verticalPadding = dpToPixels(6);
        itemPadding = dpToPixels(10);
        iconPadding = dpToPixels(4);
        drawablePadding = dpToPixels(4);
        smallMargin = dpToPixels(4);
        mediumMargin = dpToPixels(8);
        defaultMargin = dpToPixels(12);
        indicatorMargin = dpToPixels(6);
        spacing = dpToPixels(3);
        itemSpacing = dpToPixels(8);
        extraItemSpacing = dpToPixels(12);
        lineSpacingExtra = dpToPixels(4);
        smallSize = dpToPixels(12);
        commonSize = dpToPixels(16);
        standardSize = dpToPixels(24);
        largeSize = dpToPixels(36);
        iconHeight = dpToPixels(16);
        cornerIconSize = dpToPixels(14);
        indicatorHeight = dpToPixels(2);
        rankImageHeight = dpToPixels(14);
        minDragDistance = dpToPixels(30);
        dropDownOffset = dpToPixels(8);
        e = dpToPixels(10);
        // f is a float but gets the int that dpToPixels rounds, so it always holds a whole number.
        f = dpToPixels(12);
        g = dpToPixels(12);
        h = dpToPixels(8);
        i = dpToPixels(12);

        // Text sizes are stored as plain numbers with no density conversion, unlike the pixel
        // sizes above.
        smallTextSize = 12;
        subTextSize = 13;
        defaultTextSize = 14;
        subTitleTextSize = 14;
        titleTextSize = 16;
        largeTextSize = 18;
        j = 12;
        k = 14;
        m = 16;
    }

    /** dp to pixels, rounded */
    public static int dpToPixels(float dpValue) {
        // Adding 0.5 before the cast rounds half up for positive values. For negative input the
        // cast truncates toward zero: -1dp at density 2 gives -1.
        return (int) (dpValue * screenDensity + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dpToPixels(dpValue);
    }

    public static int dipToPx(float dpValue) {
        return dpToPixels(dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dpToPixels(dpValue);
    }

    public static Application getApplication() {
        return CunAppContext.getApplication();
    }

    /**
     * This and getApplicationContext both return the same application object as getApplication.
     */
    public static Context getContext() {
        return getApplication();
    }

    public static Context getApplicationContext() {
        return getApplication();
    }

    public static Resources getResources() {
        Application application = getApplication();
        // System resources hold only framework ids, so app resource lookups such as showToast(int)
        // need the application here.
        return application != null ? application.getResources() : Resources.getSystem();
    }

    public static Resources getAppResources() {
        return getResources();
    }

    /** the version name of the app, or "" when it can't be read */
    public static String getAppVersion() {
        Application application = getApplication();
        if (application == null) {
            return "";
        }
        try {
            // Flag 0 asks for no extra package details. Any exception, including an unknown
            // package, yields "", which matches IAppAdapter.getAppVersion.
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception ex) {
            return "";
        }
    }

    /** the gateway environment the app talks to (e.g. ONLINE), as its name */
    public static String getEnvironment() {
        EnvModeEnum mode = SDKConfig.getInstance().getGlobalEnvMode();
        // A null global mode is reported as "ONLINE".
        return mode == null ? EnvModeEnum.ONLINE.name() : mode.name();
    }

    /** the channel id the app sends its gateway requests with */
    public static String getTtid() {
        return CunAppContext.getTtid();
    }

    /** the host's sign-in state, or null before the host registered it */
    public static ILoginAdapter getLoginAdapter() {
        return DetailAdapterManager.getLoginAdapter();
    }

    public static void showToast(String text) {
        Application application = getApplication();
        // With no application or null text, nothing is shown and no error is raised.
        if (application != null && text != null) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        // getString throws Resources.NotFoundException for an id the resources lack.
        showToast(getResources().getString(resId));
    }
}
