package com.taobao.android.detail.kit.theme;

/**
 * The item's theme: its colour (the "atmosphere" background that description dividers take when their
 * template asks for it with useTheme) and its title bar skin. Each is off until it is set; then
 * views use it instead of their plain look.
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    private Integer themeColor;

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setThemeColor(Integer color) {
        this.themeColor = color;
    }

    public boolean isThemeEnabled() {
        return themeColor != null;
    }

    public int getThemeColor() {
        return themeColor == null ? 0 : themeColor;
    }

    /** The title bar's skin of the theme: colours and background. */
    public static class BarSkin {
        public int backgroundColor;
        public android.graphics.drawable.Drawable backgroundDrawable;
        public int iconColor;
        public int iconHighlightColor;
        public int titleColor;
    }

    private BarSkin barSkin;

    public boolean hasBarSkin() {
        return barSkin != null;
    }

    public BarSkin getBarSkin() {
        return barSkin;
    }
}
