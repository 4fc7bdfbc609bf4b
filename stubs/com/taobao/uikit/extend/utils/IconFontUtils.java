// Stand-in for the UI kit's icon font holder: the asset font "uik_iconfont.ttf", loaded once and
// shared by the views that use it; it is dropped when the last of them lets it go.
package com.taobao.uikit.extend.utils;

import android.graphics.Typeface;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class IconFontUtils {

    private static final String FONT_ASSET = "uik_iconfont.ttf";
    private static final Set<View> users = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static Typeface iconFont;

    public static synchronized Typeface getIconFont(View view) {
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(view.getContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                return Typeface.DEFAULT;
            }
        }
        users.add(view);
        return iconFont;
    }

    public static synchronized void releaseIconFont(View view) {
        users.remove(view);
        if (users.isEmpty()) {
            iconFont = null;
        }
    }
}
