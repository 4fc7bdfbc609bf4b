/*
 * Holds one Builder's settings and applies them to an activity window. It sets the status bar
 * colour, optionally darkened by alpha, the system UI layout and light flags, fitsSystemWindows on
 * the content's first child, and a top margin on an offset view. apply(Application) only registers
 * lifecycle callbacks that call apply(Activity) as each non-excluded activity is created.
 */
package com.taobao.cun.ui.statusbar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Status bar look built once and applied to one activity, or through apply(Application) to every
 * activity created afterwards except the excluded ones. Colours take effect from Lollipop on.
 */
public class StatusBarUtil {

    /**
     * The builder is kept, not copied, so setters called on it after build change what later apply
     * calls do.
     */
    private final Builder b;

    private StatusBarUtil(Builder builder) {
        this.b = builder;
    }

    public void apply(final Application application) {
        // Only onActivityCreated acts; the other callbacks are empty. Each call registers another
        // set of callbacks.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Matches the exact class, so subclasses of an excluded activity are still styled.
                if (!b.excludedActivities.contains(activity.getClass())) {
                    apply(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void apply(Activity activity) {
        // Below Lollipop nothing at all is changed, including the light mode, fitsSystemWindows
        // and offset steps.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // With a transparent or translucent status bar, the content is drawn behind the bar and
        // the bar gets no solid colour.
        boolean drawBehind = b.transparentStatusBar || b.translucent;
        // A bar colour shows only with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int color = drawBehind ? Color.TRANSPARENT : b.statusBarColor;
        // With the default alpha of 112 and a transparent bar, the bar becomes black at 112 of 255
        // opacity.
        if (b.useAlpha) {
            // Darkens the colour by alpha/255; over a transparent bar this is a black veil.
            color = drawBehind ? Color.argb(b.alpha, 0, 0, 0) : darken(color, b.alpha);
        }
        window.setStatusBarColor(color);

        View decor = window.getDecorView();
        // Starts from the current flags, so flags set earlier stay on.
        int flags = decor.getSystemUiVisibility();
        if (drawBehind) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (b.transparentNavigationBar) {
            window.setNavigationBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // A null lightMode leaves the light status bar flag as it is. The flag exists only from
        // Marshmallow.
        if (b.lightMode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = b.lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);

        // Only the first child of the content frame is changed, and only when one is there. A null
        // setting leaves it untouched.
        if (b.fitsSystemWindows != null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(b.fitsSystemWindows);
            }
        }
        // The offset view moves down by the bar's height, so it is not hidden under the bar.
        if (b.withOffset && b.offsetView != null) {
            ViewGroup.LayoutParams lp = b.offsetView.getLayoutParams();
            // Layout params without margins leave the offset view where it is.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
                b.offsetView.setLayoutParams(lp);
            }
        }
    }

    /**
     * Undoes a translucent status or navigation bar set by the theme or an earlier apply.
     */
    public static void clearTransparentFlags(Activity activity) {
        Window window = activity.getWindow();
        // Also drops the layout-under-bar flags, so the content is no longer laid out under the
        // status and navigation bars.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
    }

    /**
     * The system's status bar height in pixels, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name; an id of 0 means there is none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int darken(int color, int alpha) {
        // Scales each channel toward black. Alpha 112 keeps 1 - 112/255, about 0.561, so red 200
        // becomes 112 after the +0.5 rounding. The result is always opaque.
        float keep = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * keep + 0.5), (int) (Color.green(color) * keep + 0.5),
                (int) (Color.blue(color) * keep + 0.5));
    }

    public static class Builder {
        /**
         * By default the bar is black, darkened with alpha 112.
         */
        private int statusBarColor = Color.BLACK;
        private boolean useAlpha = true;
        private int alpha = 112;
        private boolean transparentStatusBar;
        private boolean transparentNavigationBar;
        private boolean translucent;
        /**
         * Boxed so that null can mean the light flag is left unchanged. fitsSystemWindows uses
         * null the same way.
         */
        private Boolean lightMode;
        private boolean withOffset;
        private View offsetView;
        private Boolean fitsSystemWindows;
        private List<Class<? extends Activity>> excludedActivities = new ArrayList<Class<? extends Activity>>();

        public Builder setStatusBarColor2(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder setUseAlpha(boolean useAlpha) {
            this.useAlpha = useAlpha;
            return this;
        }

        public Builder setAlpha(int alpha) {
            // Clamped to a byte's range: 300 becomes 255 and -5 becomes 0.
            this.alpha = Math.max(0, Math.min(alpha, 255));
            return this;
        }

        public Builder setTransparentStatusBar() {
            this.transparentStatusBar = true;
            return this;
        }

        public Builder setTransparentNavigationBar() {
            this.transparentNavigationBar = true;
            return this;
        }

        public Builder translucent() {
            this.translucent = true;
            return this;
        }

        public Builder setLightMode(boolean lightMode) {
            this.lightMode = lightMode;
            return this;
        }

        public Builder withOffset() {
            this.withOffset = true;
            return this;
        }

        public Builder setOffsetView(View view) {
            this.offsetView = view;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            this.fitsSystemWindows = fits;
            return this;
        }

        /**
         * A null list keeps the current one. A given list is kept, not copied, so later changes to
         * it change the exclusions.
         */
        public Builder setExcludedActivities(List<Class<? extends Activity>> activities) {
            if (activities != null) {
                this.excludedActivities = activities;
            }
            return this;
        }

        public StatusBarUtil build() {
            return new StatusBarUtil(this);
        }
    }
}
