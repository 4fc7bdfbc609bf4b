/*
 * Each getter first tries the value as a literal where its type has one, then strips it to a bare
 * name and asks find for an id of the wanted resource type. find returns the Resources object
 * together with the id, because an id only means something in the Resources that issued it. When
 * nothing matches, colours fall back to transparent, dimensions to 0, drawables to null and
 * strings to the value as passed.
 */
package com.tmall.stylekit.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.tmall.stylekit.manager.HackResourceManager;

/**
 * Reads a style value: a literal ("#ff5000", "12dp", plain text) or the name of a resource
 * ("@color/name" or just "name"). A name is looked up in the loaded skin package first, then in
 * the app's own resources, so a skin overrides the app's values by name.
 */
public class HackResourceUtils {

    public static int getColor(String value) {
        if (value == null) {
            return Color.TRANSPARENT;
        }
        String v = value.trim();
        // Only a leading "#" marks a literal; a malformed one such as "#ff50" gives transparent
        // rather than an exception.
        if (v.startsWith("#")) {
            try {
                return Color.parseColor(v);
            } catch (IllegalArgumentException e) {
                LogUtils.printStackTrace(e);
                return Color.TRANSPARENT;
            }
        }
        Found f = find(v, "color");
        if (f != null) {
            try {
                return f.res.getColor(f.id);
            } catch (Resources.NotFoundException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return Color.TRANSPARENT;
    }

    public static float getDimension(String value) {
        Float px = StyleKitDimenUtils.toPixels(value);
        // A non-null result means toPixels accepted the value as a literal; otherwise it is looked
        // up as a dimen resource.
        if (px != null) {
            return px;
        }
        Found f = find(value, "dimen");
        if (f != null) {
            try {
                return f.res.getDimension(f.id);
            } catch (Resources.NotFoundException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return 0f;
    }

    public static int getDimensionPixelSize(String value) {
        float px = getDimension(value);
        // Rounds half up and keeps a positive size from vanishing: 2.4 gives 2, 2.6 gives 3, and
        // 0.3 gives 1 instead of 0.
        int size = (int) (px + 0.5f);
        return size == 0 && px > 0 ? 1 : size;
    }

    public static Drawable getDrawable(String value) {
        Found f = find(value, "drawable");
        if (f != null) {
            try {
                return f.res.getDrawable(f.id);
            } catch (Resources.NotFoundException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }

    /** The app's own drawable id of the name, or 0. */
    public static int getDrawableResourceId(String value) {
        // Unlike find, this looks only in the app's own resources, never in a skin package, and
        // returns the id rather than the resource.
        HackResourceManager m = HackResourceManager.getInstance();
        Resources res = m.getmDefaultResource();
        String name = name(value);
        if (res == null || name == null) {
            return 0;
        }
        return res.getIdentifier(name, "drawable", m.getDefaultPackageName());
    }

    public static String getString(String value) {
        Found f = find(value, "string");
        if (f != null) {
            try {
                return f.res.getString(f.id);
            } catch (Resources.NotFoundException e) {
                LogUtils.printStackTrace(e);
            }
        }
        // When no string resource matches, the value itself is returned, so plain text passes
        // through, and so does an unresolved "@string/name", unchanged.
        return value;
    }

    public static CharSequence getText(String value) {
        Found f = find(value, "string");
        if (f != null) {
            try {
                return f.res.getText(f.id);
            } catch (Resources.NotFoundException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return value;
    }

    private static final class Found {
        final Resources res;
        final int id;

        Found(Resources res, int id) {
            this.res = res;
            this.id = id;
        }
    }

    /** "@type/name" or "name" gives name. */
    private static String name(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        int slash = v.indexOf('/');
        // Strips the prefix: "@color/main" gives "main", "main" stays "main", and "@main", having
        // no slash, stays "@main"; blank input gives null.
        if (v.startsWith("@") && slash > 0) {
            v = v.substring(slash + 1);
        }
        return v.length() > 0 ? v : null;
    }

    private static Found find(String value, String type) {
        String name = name(value);
        if (name == null) {
            return null;
        }
        HackResourceManager m = HackResourceManager.getInstance();
        // The skin is asked only when an external skin is active and its resources are loaded. An
        // id of 0 means the name is not found there, so the search falls through to the app's
        // resources.
        if (m.isExternalSkin() && m.getmResources() != null) {
            int id = m.getmResources().getIdentifier(name, type, m.getSkinPackageName());
            if (id != 0) {
                return new Found(m.getmResources(), id);
            }
        }
        Resources res = m.getmDefaultResource();
        if (res != null) {
            int id = res.getIdentifier(name, type, m.getDefaultPackageName());
            if (id != 0) {
                return new Found(res, id);
            }
        }
        return null;
    }
}
