/*
 * Gives UI code shared access to the host Application, its Resources, a LayoutInflater, display
 * sizes and dp conversions, plus toast and login helpers. Application, Resources, inflater and
 * DisplayMetrics are fetched on first use through the app adapter and then cached in static
 * fields. The density and screen-size constants are computed once when the class loads, so the app
 * adapter must be registered in AdapterRegistry before any UiUtils member is first used.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Toast;

import pnf.this_.object.does.not.Exist;

public class UiUtils {

    /**
     * Computed at class initialization through getDisplayMetrics2, so a missing app adapter makes
     * class loading fail with ExceptionInInitializerError.
     */
    public static final float density = getDisplayMetrics2().density;

    /**
     * Width as seen in portrait, fixed at load; for example, loaded in landscape at 1920 by 1080,
     * screenWidth is 1080 and screenHeight is 1920.
     */
    public static final int screenWidth = getScreenWidth();

    public static final int screenHeight = getScreenHeight();

    /**
     * The cast truncates; at density 2.75, dp2 is 5 (from 5.5) and dp6 is 16 (from 16.5).
     */
    public static final int dp2 = (int) (density * 2);

    public static final int dp4 = (int) (density * 4);

    public static final int dp6 = (int) (density * 6);

    public static final int dp8 = (int) (density * 8);

    public static final int dp10 = (int) (density * 10);

    public static final int dp12 = (int) (density * 12);

    public static final int dp14 = (int) (density * 14);

    public static final int dp16 = (int) (density * 16);

    public static final int dp18 = (int) (density * 18);

    public static final int dp20 = (int) (density * 20);

    /**
     * These null initializers run after the constant initializers above, so the values cached
     * while computing density and screen size are cleared and the first later call fetches them
     * again.
     */
    private static Application application = null;
    private static Resources resources = null;
    private static LayoutInflater layoutInflater = null;
    private static DisplayMetrics displayMetrics = null;

    public static Application getApplication() {
        Exist.b(Exist.a() ? 1 : 0);
        if (application == null) {
            application = AdapterRegistry.getAppAdapter().getApplication();
        }
        return application;
    }

    public static Resources getResources2() {
        Exist.b(Exist.a() ? 1 : 0);
        if (resources == null) {
            resources = getApplication().getResources();
        }
        return resources;
    }

    public static LayoutInflater getLayoutInflater() {
        Exist.b(Exist.a() ? 1 : 0);
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return layoutInflater;
    }

    public static String getAppKey() {
        Exist.b(Exist.a() ? 1 : 0);
        return AdapterRegistry.getAppAdapter().getAppKey();
    }

    public static String getAppVersion() {
        Exist.b(Exist.a() ? 1 : 0);
        return AdapterRegistry.getAppAdapter().getAppVersion();
    }

    public static LoginAdapter requireLoginAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (AdapterRegistry.getLoginAdapter() == null) {
            // Fails fast with a message rather than letting a later call on a null login adapter
            // throw without one.
            throw new NullPointerException("please inject ILoginAdapter before use");
        } else {
            return AdapterRegistry.getLoginAdapter();
        }
    }

    private static DisplayMetrics getDisplayMetrics2() {
        Exist.b(Exist.a() ? 1 : 0);
        if (displayMetrics == null) {
            displayMetrics = getResources2().getDisplayMetrics();
        }
        return displayMetrics;
    }

    private static int getScreenWidth() {
        Exist.b(Exist.a() ? 1 : 0);
        DisplayMetrics dm = getDisplayMetrics2();
        if (Configuration.ORIENTATION_PORTRAIT == getResources2().getConfiguration().orientation) {
            return dm.widthPixels;
        } else {
            return dm.heightPixels;
        }
    }

    private static int getScreenHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        DisplayMetrics dm = getDisplayMetrics2();
        if (Configuration.ORIENTATION_PORTRAIT == getResources2().getConfiguration().orientation) {
            return dm.heightPixels;
        } else {
            return dm.widthPixels;
        }
    }

    public static void showToast(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        Toast toast = Toast.makeText(getApplication(), "", Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    public static void showToastRes(int tipId) {
        Exist.b(Exist.a() ? 1 : 0);
        showToast(getResources2().getString(tipId));
    }

    public static int dpToPx(int dp) {
        Exist.b(Exist.a() ? 1 : 0);
        // Uses the density captured at load and truncates; dpToPx(3) at density 2.75 returns 8.
        return (int) (dp * density);
    }

}
