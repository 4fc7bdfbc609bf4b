/*
 * Applies an immersive mode to an activity's window as soon as it is constructed. The constructor
 * sets window flags by platform level, can lay the content under the bars and record their heights
 * in the rect, and can turn on keyboard resizing. setImmerseColor then colours the bars from
 * Lollipop on, and getImmerseRect reports the insets. Subclasses only choose the constructor
 * arguments.
 */
package com.taobao.cun.ui.materialtheme.immerseimpl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taobao.cun.ui.materialtheme.IImmerseMode;
import com.taobao.cun.ui.materialtheme.compat.RectCompat;

/**
 * The window work shared by the immersive modes. A translucent status bar is drawn in the immerse
 * colour, a transparent one shows the content under it; a translucent navigation bar is drawn in
 * the immerse colour. With fullContent the content is laid out under the bars and the rect tells
 * how far; adjustResize also resizes the window for the keyboard.
 */
abstract class BaseImmerseMode implements IImmerseMode {
    static final int STATUS_NORMAL = 0;
    static final int STATUS_TRANSLUCENT = 1;
    static final int STATUS_TRANSPARENT = 2;

    private final Activity activity;
    private final int statusMode;
    private final boolean translucentNavigation;
    /**
     * Stays all zero unless fullContent is set. top is filled only for a status bar that is not
     * normal, and bottom only for a translucent navigation bar.
     */
    private final RectCompat immerseRect = new RectCompat();

    BaseImmerseMode(Activity activity, int statusMode, boolean translucentNavigation, boolean fullContent, boolean adjustResize) {
        this.activity = activity;
        this.statusMode = statusMode;
        this.translucentNavigation = translucentNavigation;

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the translucent flags are cleared so the bars can be coloured directly
            // with setStatusBarColor and setNavigationBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusMode == STATUS_TRANSPARENT) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no bar colours, so translucency comes from the window flags. Below KitKat
            // no window flags are set.
            if (statusMode != STATUS_NORMAL) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (translucentNavigation) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        if (fullContent) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (statusMode != STATUS_NORMAL) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                immerseRect.top = getSystemDimen(activity.getResources(), "status_bar_height");
            }
            if (translucentNavigation) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                immerseRect.bottom = getSystemDimen(activity.getResources(), "navigation_bar_height");
            }
            // Replaces the decor view's earlier system UI flags rather than adding to them.
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (adjustResize) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void setImmerseColor(int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A transparent status bar keeps its transparent colour.
        if (statusMode != STATUS_TRANSPARENT) {
            window.setStatusBarColor(color);
        }
        if (translucentNavigation) {
            window.setNavigationBarColor(color);
        }
    }

    @Override
    public RectCompat getImmerseRect() {
        // Returns the field itself, so changes a caller makes to it are seen by every later
        // caller.
        return immerseRect;
    }

    private static int getSystemDimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
