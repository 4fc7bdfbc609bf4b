package com.taobao.browser.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.taobao.windvane.webview.WVMetaManager;
import android.view.View;

import com.taobao.cun.CunAppContext;

/**
 * The browser screen's helpers: icon font glyphs, the page's meta tags, a shortcut on the home
 * screen and a view drawn into a bitmap.
 */
public class BrowserUtil {

    /** The string resource that holds the icon font glyph of this name; 0 when there is none. */
    public static int getIconFontId(String name) {
        if (name == null || CunAppContext.getApplication() == null) {
            return 0;
        }
        return CunAppContext.getApplication().getResources().getIdentifier(name, "string",
                CunAppContext.getApplication().getPackageName());
    }

    /**
     * A script that answers the content of the page's meta tags whose names WVMetaManager lists, as
     * a JSON object text; null when no names are listed.
     */
    public static String getMetaScript() {
        String[] keys = WVMetaManager.getInstance().getMetaKeys();
        if (keys == null || keys.length == 0) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (String key : keys) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append('"').append(key.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return "(function(){var n=[" + names + "],r={};for(var i=0;i<n.length;i++){"
                + "var m=document.querySelector('meta[name=\"'+n[i]+'\"]');"
                + "if(m){r[n[i]]=m.getAttribute('content');}}return JSON.stringify(r);})()";
    }

    /** Asks the launcher for a home screen shortcut that opens the url in this app. */
    public static void addShortcut(Activity activity, String url, String title, Bitmap icon) {
        if (url == null) {
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        open.setPackage(activity.getPackageName());
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        if (icon != null) {
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        }
        shortcut.putExtra("duplicate", false);
        activity.sendBroadcast(shortcut);
    }

    /** Measures the view at its own size and draws it into a bitmap. */
    public static Bitmap renderToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
