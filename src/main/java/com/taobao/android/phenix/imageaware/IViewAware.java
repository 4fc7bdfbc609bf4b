/*
 * Target for delivered images: a view that may disappear, identified by a hash code.
 */
package com.taobao.android.phenix.imageaware;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface IViewAware {

    boolean setDrawable(int requestId, Drawable drawable);

    View getView();

    boolean isViewGone();

    int getViewHashCode();
}
