package com.taobao.android.detail.kit.theme;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.model.theme.ThemeConfig;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.tmall.stylekit.manager.RenderManager;

/**
 * 详情页的主题：按样式名把样式包里的样式画到控件上。The style group is the component's own style
 * when its template gives one, else the theme set at start; a style the group lacks leaves the view
 * as its layout made it.
 */
public class ThemeEngine {

    private static ThemeConfig themeConfig;

    public static void init(ThemeConfig config) {
        themeConfig = config;
    }

    /** The style group of a component: its own theme when it names one, else the theme set at start. */
    public static String getThemeName(String themeModel) {
        if (!TextUtils.isEmpty(themeModel)) {
            return themeModel;
        }
        return themeConfig == null ? null : themeConfig.themeName;
    }

    /** The prefix of a component's style names: its own theme, or none. */
    public static String getStyleName(String theme) {
        return theme == null ? "" : theme;
    }

    public static void applyStyle(View view, MainViewModel model, String styleName) {
        if (view == null || TextUtils.isEmpty(styleName)) {
            return;
        }
        String group = getThemeName(model != null && model.component != null ? model.component.style : null);
        RenderManager.getInstance().renderSingleView(view, styleName, group);
    }
}
