/*
 * Picks one IImmerseMode implementation for an activity from the running API level and an
 * ImmerseConfiguration, then delegates color setting and rect lookup to it. Below KitKat the
 * configuration is ignored; on KitKat only the status-bar type counts, and from Lollipop on only
 * the navigation-bar type. Each ImmerseType listed maps to its own mode class, created once in the
 * constructor.
 */
package com.taobao.cun.ui.materialtheme;

import android.app.Activity;
import android.os.Build;

import com.taobao.cun.ui.materialtheme.compat.RectCompat;
import com.taobao.cun.ui.materialtheme.enumeration.ImmerseType;
import com.taobao.cun.ui.materialtheme.immerseimpl.NormalImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TlSbNNbImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TlSbNNbwFCImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TlSbNNbwFCwARImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TlSbTlNbImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TlSbTlNbwFCImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TpSbNNbImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TpSbNNbwFCImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TpSbNNbwFCwARImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TpSbTlNbImmerseMode;
import com.taobao.cun.ui.materialtheme.immerseimpl.TpSbTlNbwFCImmerseMode;

import java.util.Locale;

/**
 * 沉浸式帮助类，传入一个Activity和一个ImmerseConfiguration对象，生成对应的沉浸式模型
 */
public final class ImmerseHelper {
    /**
     * Set once in the constructor and never replaced, so every later call goes to the mode chosen
     * at construction.
     */
    private final IImmerseMode immerseMode;

    public ImmerseHelper(Activity activity, ImmerseConfiguration config) {
        // Unpacks both types from the configuration; the version check below decides which one is
        // used.
        this(activity, config.statusBarType, config.navigationBarType);
    }

    private ImmerseHelper(Activity activity, ImmerseType statusBarType, ImmerseType navigationBarType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat both types are ignored and the normal mode is always used.
            immerseMode = new NormalImmerseMode(activity);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // KitKat switches on the status-bar type only; any type not listed, such as the TPSB
            // ones, throws IllegalAccessError.
            switch (statusBarType) {
                case NSB_NNB:
                    immerseMode = new NormalImmerseMode(activity);
                    break;
                case TLSB_NNB:
                    immerseMode = new TlSbNNbImmerseMode(activity);
                    break;
                case TLSB_NNB_FC:
                    immerseMode = new TlSbNNbwFCImmerseMode(activity);
                    break;
                case TLSB_NNB_FC_AR:
                    immerseMode = new TlSbNNbwFCwARImmerseMode(activity);
                    break;
                case TLSB_TLNB:
                    immerseMode = new TlSbTlNbImmerseMode(activity);
                    break;
                case TLSB_TLNB_FC:
                    immerseMode = new TlSbTlNbwFCImmerseMode(activity);
                    break;
                default:
                    throw new IllegalAccessError(String.format(Locale.US, "Kitkat don't support %s mode!", statusBarType.toString()));
            }
        } else {
            // From Lollipop on, the navigation-bar type alone decides. Example: navMode 3 with
            // navTranslucent true, navFullScreen false and fallback 1 builds TPSB_NNB_FC, so
            // TpSbNNbwFCImmerseMode is created here even when statusMode is 1.
            switch (navigationBarType) {
                case NSB_NNB:
                    immerseMode = new NormalImmerseMode(activity);
                    break;
                case TLSB_NNB:
                    immerseMode = new TlSbNNbImmerseMode(activity);
                    break;
                case TLSB_NNB_FC:
                    immerseMode = new TlSbNNbwFCImmerseMode(activity);
                    break;
                case TLSB_NNB_FC_AR:
                    immerseMode = new TlSbNNbwFCwARImmerseMode(activity);
                    break;
                case TLSB_TLNB:
                    immerseMode = new TlSbTlNbImmerseMode(activity);
                    break;
                case TLSB_TLNB_FC:
                    immerseMode = new TlSbTlNbwFCImmerseMode(activity);
                    break;
                case TPSB_NNB:
                    immerseMode = new TpSbNNbImmerseMode(activity);
                    break;
                case TPSB_NNB_FC:
                    immerseMode = new TpSbNNbwFCImmerseMode(activity);
                    break;
                case TPSB_NNB_FC_AR:
                    immerseMode = new TpSbNNbwFCwARImmerseMode(activity);
                    break;
                case TPSB_TLNB:
                    immerseMode = new TpSbTlNbImmerseMode(activity);
                    break;
                case TPSB_TLNB_FC:
                    immerseMode = new TpSbTlNbwFCImmerseMode(activity);
                    break;
                default:
                    throw new IllegalAccessError(String.format(Locale.US, "Lollipop don't support %s mode!", statusBarType.toString()));
            }
        }
    }

    /**
     * 设置当前沉浸式模型的颜色
     */
    public void setImmerseColor(int color) {
        // Plain delegation; the effect depends on the mode class chosen in the constructor.
        immerseMode.setImmerseColor(color);
    }

    /**
     * 返回当前沉浸式模型的{@link RectCompat}
     */
    public RectCompat getImmerseRect() {
        // Returns whatever rect the chosen mode reports.
        return immerseMode.getImmerseRect();
    }
}
