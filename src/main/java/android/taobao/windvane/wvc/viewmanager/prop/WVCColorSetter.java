/*
 * Converts a color string to an ARGB int for the color setters by normalising it with
 * WVColorTool.convertColorToHEX and parsing it with Color.parseColor; on IllegalArgumentException
 * it logs the raw value and returns 0, which is fully transparent.
 */
package android.taobao.windvane.wvc.viewmanager.prop;

import android.graphics.Color;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.view.color.WVColorTool;

import java.lang.reflect.Method;

public class WVCColorSetter extends WVCPropertySetter {

    private static String TAG = "WVCColorSetter";

    public WVCColorSetter(int index, Method setter) {
        super(index, setter);
    }

    @Override
    protected Object extractProp(String rawValue) {
        int filterValue = 0;
        try {
            filterValue = Color.parseColor(WVColorTool.convertColorToHEX(rawValue));
        } catch (IllegalArgumentException e) {
            TaoLog.e(TAG, "Color rawValue:" + rawValue + " error:" + e.getMessage());
        }
        return filterValue;
    }
}
