/*
 * Static layout sizes in pixels, computed from UiUtils.density when the class loads, plus a map
 * from container style names to integers.
 */
package unnamed;

import java.util.HashMap;

/**
 * 和布局相关的尺寸
 *
 */
public class DetailStyleConstants {

    public static final HashMap<String, Integer> styleMap = new HashMap<String, Integer>();
    /**
     * Example: at density 2.0 the divider is 6px and an item is 200px wide by 308px high.
     */
    public static final float dividerWidth = (float) 3 * UiUtils.density;
    public static final float itemHeight = (float) 154 * UiUtils.density;
    public static final float itemWidth = (float) 100 * UiUtils.density;


    static {
        styleMap.put("detail_container_style3", 2);
        styleMap.put("detail_container_style6", 3);
    }

}
