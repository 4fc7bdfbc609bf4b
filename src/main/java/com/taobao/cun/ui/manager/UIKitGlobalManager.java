/*
 * Holds one process-wide theme color set: a default built once in the constructor, and an optional
 * custom set that, once given, replaces the default for every caller of getCustomColorBean.
 */
package com.taobao.cun.ui.manager;

import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;

public final class UIKitGlobalManager {
    /**
     * The nested holder class is initialized only on the first getInstance call, so the single
     * instance is created lazily and thread-safely without locking.
     */
    static class InnerHolder {
        private static final UIKitGlobalManager instance = new UIKitGlobalManager();
    }

    public static UIKitGlobalManager getInstance() {
        return InnerHolder.instance;
    }

    private MaterialThemeColorBean customColorBean;
    private final MaterialThemeColorBean defaultColorBean;

    private UIKitGlobalManager() {
        MaterialThemeColorBean.Builder builder = new MaterialThemeColorBean.Builder();
        builder.
                setPrimaryColor("#FFF8F8F8").
                setPrimaryDarkColor("#FFF8F8F8").
                setPrimaryLightColor("#AA1996E6").
                setLightTextColor("#1996E6").
                setToolbarTextColor("#1996E6").
                setAccentColor("#1996E6").
                setDarkTextColor("#333333").
                setSecondaryTextColor("#666666").
                setDisabledTextColor("#CCCCCC");
        defaultColorBean = builder.build();
    }

    public void setCustomColorBean(MaterialThemeColorBean customColorBean) {
        this.customColorBean = customColorBean;
    }

    public MaterialThemeColorBean getCustomColorBean() {
        // Passing null to setCustomColorBean restores the defaults, since a null custom bean falls
        // back to defaultColorBean here.
        return customColorBean == null ? defaultColorBean : customColorBean;
    }
}
