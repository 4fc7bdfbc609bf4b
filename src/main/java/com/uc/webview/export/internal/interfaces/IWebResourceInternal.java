/*
 * Looks up web resources by name, returning a resolved path, an integer resource id or a loaded
 * Drawable.
 */
package com.uc.webview.export.internal.interfaces;

import android.graphics.drawable.Drawable;

public interface IWebResourceInternal {
    public String resolvePath(String name);

    public int getResourceId(String name);

    public Drawable loadDrawable(String name);
}
