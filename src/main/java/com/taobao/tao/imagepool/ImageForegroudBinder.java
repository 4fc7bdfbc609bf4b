/*
 * Binder that sets or clears an ImageView's drawable. For any other kind of view it only logs a
 * debug message and changes nothing. Both methods still return true, so a caller can't tell from
 * the result whether the image was actually shown.
 */
package com.taobao.tao.imagepool;

import android.graphics.drawable.Drawable;
import android.taobao.util.TaoLog;
import android.view.View;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

public class ImageForegroudBinder implements ImageBinder {
    @Override
    public boolean bindImg2View(Drawable img, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(img);
        } else {
            TaoLog.Logd("TaoSdk.ImgPool", "ImageForegroudBinder::bindImg2View view is not a ImageView!");
        }
        return true;
    }

    @Override
    public boolean unbind(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else {
            TaoLog.Logd("TaoSdk.ImgPool", "ImageForegroudBinder::unbind view is not a ImageView!");
        }
        return true;
    }

}
