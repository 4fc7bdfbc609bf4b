/*
 * Applies a stylekit theme to one view. It takes a style prefix and a theme name from the view
 * model, or from the shared DefaultTheme when the model is missing. It then renders the view under
 * the key formed by the prefix followed by viewType.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.tmall.stylekit.manager.RenderManager;

/**
 * 收敛主题渲染的逻辑
 *
 */
public class ThemeRenderer {


    private static DefaultTheme defaultTheme = new DefaultTheme();


    /**
     * 渲染一个元素
     */
    public static void renderView(View view, BaseComponentModel clearViewModel, String viewType) {

        String themeName;
        String renderPrefix;

        //1. 从viewModel中取出对应的字段
        if (clearViewModel.model != null) {
            renderPrefix = clearViewModel.model.stylePrefix;
            // With a model, the theme name comes from bizId and falls back to the default theme
            // when bizId is empty. A missing prefix becomes "". Example: prefix "a_" and viewType
            // "title" give "a_title".
            themeName = resolveThemeName(clearViewModel.bizId);
            renderPrefix = TextUtils.isEmpty(renderPrefix) ? "" : renderPrefix;
        } else {
            renderPrefix = "";
            // Without a model, bizId is not consulted and no prefix is added.
            themeName = defaultTheme == null ? "" : defaultTheme.name;
        }

        //2. 真正渲染
        String viewMark = renderPrefix + viewType;
        RenderManager.getInstance().renderSingleView(view, viewMark, themeName);
    }


    /**
     * Replaces the fallback for every later render; null makes the fallback theme name "".
     */
    public static void setDefaultTheme(DefaultTheme defaultTheme) {
        ThemeRenderer.defaultTheme = defaultTheme;
    }

    public static String resolveThemeName(String themeName) {

        if (TextUtils.isEmpty(themeName)) {
            if (defaultTheme == null) {
                themeName = "";
            } else {
                themeName = defaultTheme.name;
            }
        }

        return themeName;
    }
}
