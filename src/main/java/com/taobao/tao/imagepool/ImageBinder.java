package com.taobao.tao.imagepool;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts a loaded image on a view (as its image or its background) and takes it off again.
 */
public interface ImageBinder {
    boolean bindImg2View(Drawable img, View view);

    boolean unbind(View view);
}
