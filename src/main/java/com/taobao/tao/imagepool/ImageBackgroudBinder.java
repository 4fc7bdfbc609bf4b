/*
 * Binder that shows a drawable as a view's background and clears it again on unbind; both calls
 * always report true.
 */
package com.taobao.tao.imagepool;

import android.graphics.drawable.Drawable;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public class ImageBackgroudBinder implements ImageBinder {
    @Override
    public boolean bindImg2View(Drawable img, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        view.setBackgroundDrawable(img);
        return true;
    }

    @Override
    public boolean unbind(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        view.setBackgroundDrawable(null);
        return true;
    }

}
