/*
 * Process-wide theme color holder. The single instance is created the first time getInstance runs,
 * and its ThemeColorCache reads one string array per ThemeType from app resources. setTheme makes
 * a known theme with exactly three colors the active palette; any other name falls back to white.
 * getPrimaryColor parses the third entry.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.android.detail.kit.model.theme.ThemeType;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeColorManager {
    /**
     * These entries are read only while hasCustomColors is true.
     */
    private ArrayList<String> colorNames = new ArrayList<>();
    private boolean hasCustomColors = false;
    /**
     * Every theme array must hold exactly this many entries, or setTheme throws.
     */
    private int colorCount = 3;
    private String defaultColor = "#FFFFFF";
    private ThemeColors colors;

    public static ThemeColorManager getInstance() {
        return ThemeManagerHolder.INSTANCE;
    }
    /**
     * This initializer runs when the instance is built, so the first getInstance call loads every
     * theme array through the app adapter, which must be ready by then.
     */
    private ThemeColorCache colorCache = new ThemeColorCache();

    public void setTheme(String themeName) {
        // A null, empty or unknown name turns custom colors off but leaves the old colorNames in
        // place; they are ignored until a valid theme is set again.
        if (!TextUtils.isEmpty(themeName) && colorCache.getThemeColors(themeName) != null) {
            String[] themeColors = colorCache.getThemeColors(themeName);

            // A wrong-sized array throws before anything is cleared, so the previous theme stays
            // active.
            if (themeColors.length != this.colorCount) {
                throw new RuntimeException("the them color size is not 3, theme name " + themeName);
            }

            colorNames.clear();

            int length = themeColors.length;

            for (int i = 0; i < length; i++) {
                String color = themeColors[i];
                colorNames.add(color);
            }

            hasCustomColors = true;
        } else {
            hasCustomColors = false;
        }
    }

    public static class ThemeColors {
        public int textColor;
        public int pressedColor;
        public int selectedColor;
        public int borderColor;
        public boolean bgEnabled;
        public Drawable bgDrawable;


    }

    /**
     * Index 2 is the last of the three theme colors. Without a custom theme it parses "#FFFFFF",
     * giving opaque white, which is -1 as an int.
     */
    public int getPrimaryColor() {
        return this.parseColor(2);
    }

    public boolean hasCustomTheme() {
        return hasCustomColors;
    }

    private int parseColor(int i) {
        return Color.parseColor(hasCustomColors ? (String) colorNames.get(i) : defaultColor);
    }

    public ThemeColors getColors() {
        return colors;
    }

    /**
     * A null colors object counts as having no background.
     */
    public boolean hasBackground() {
        return colors == null ? false : colors.bgEnabled;
    }

    static class ThemeManagerHolder {
        /**
         * The holder class is initialized only on its first access, so the instance is built
         * lazily and exactly once under the JVM's class-initialization rules.
         */
        public static final ThemeColorManager INSTANCE = new ThemeColorManager();
    }

    class ThemeColorCache {
        public HashMap<String, String[]> themeMap = new HashMap();
        public Resources resources = AdapterManager.getAppAdapter().getApplicationContext().getResources();

        public ThemeColorCache() {
            this.loadThemes();
        }

        private void loadThemes() {
            ThemeType[] types = ThemeType.values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                ThemeType type = types[i];
                // When two ThemeType values share a themeName, the later one overwrites the
                // earlier one in the map.
                themeMap.put(type.themeName, resources.getStringArray(type.colorArrayResId));
            }

        }

        public String[] getThemeColors(String themeName) {
            return this.themeMap.get(themeName);
        }
    }
}
