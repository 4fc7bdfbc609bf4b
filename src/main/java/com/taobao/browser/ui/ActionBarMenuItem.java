package com.taobao.browser.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.taobao.browser.utils.BrowserUtil;
import com.taobao.cun.CunAppContext;

/**
 * An action bar item that a page asks the browser screen for: a title, or an icon from the app's
 * drawables, its icon font, or an image the page gives (a base64 data url).
 */
public class ActionBarMenuItem {
    public String title;
    public int iconResId;
    public int iconFontResId;
    public Bitmap iconBitmap;
    public View.OnClickListener clickListener;
    public Intent intent;

    /** The app's drawable of this name; its id, or -1 when there is none. */
    public int setNativeIcon(String name) {
        int id = name == null ? 0 : CunAppContext.getDrawableId(name);
        if (id <= 0) {
            return -1;
        }
        iconResId = id;
        return id;
    }

    /** The icon font glyph of this name; its string id, or -1 when there is none. */
    public int setIconFont(String name) {
        int id = BrowserUtil.getIconFontId(name);
        if (id <= 0) {
            return -1;
        }
        iconFontResId = id;
        return id;
    }

    /** Decodes a base64 image (with or without its data url head) at the bar's height. */
    public boolean loadIcon(String icon, float height) {
        if (icon == null) {
            return false;
        }
        int comma = icon.indexOf("base64,");
        String data = comma >= 0 ? icon.substring(comma + "base64,".length()) : icon;
        Bitmap bitmap;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        if (height > 0 && bitmap.getHeight() > 0 && bitmap.getHeight() != (int) height) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * height / bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, (int) height), true);
        }
        iconBitmap = bitmap;
        return true;
    }
}
