/*
 * Turns a border style string into a WVCBackgroundDrawable.BorderStyle for setBorderStyle:
 * "dashed" and "dotted" map to their constants, and any other text, including null or a different
 * case such as "Dashed", becomes SOLID.
 */
package android.taobao.windvane.wvc.viewmanager.prop;

import android.taobao.windvane.wvc.view.border.WVCBackgroundDrawable;

import java.lang.reflect.Method;

public class WVCBorderStyleSetter extends WVCPropertySetter {

    public WVCBorderStyleSetter(int index, Method method) {
        super(index, method);
    }

    @Override
    protected Object extractProp(String rawValue) {
        WVCBackgroundDrawable.BorderStyle filterValue;
        if ("dashed".equals(rawValue)) {
            filterValue = WVCBackgroundDrawable.BorderStyle.DASHED;
        } else if ("dotted".equals(rawValue)) {
            filterValue = WVCBackgroundDrawable.BorderStyle.DOTTED;
        } else {
            filterValue = WVCBackgroundDrawable.BorderStyle.SOLID;
        }
        return filterValue;
    }
}
