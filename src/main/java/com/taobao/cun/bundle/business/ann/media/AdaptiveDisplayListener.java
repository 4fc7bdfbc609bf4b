/*
 * Shows a loaded bitmap and, once the ImageView has a positive width, resizes the view's height so
 * the image keeps its aspect ratio at that width.
 */
package com.taobao.cun.bundle.business.ann.media;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.foundation.media.listener.SampleLoadPhotoDisplayListener;

public class AdaptiveDisplayListener extends SampleLoadPhotoDisplayListener {

    @Override
    public void onLoadBitmap(Bitmap bitmap, ImageView imageView) {
        // Without an application context nothing is shown at all.
        if (CunAppContext.getApplication() != null) {
            imageView.setImageBitmap(bitmap);
            final int screenWith= imageView.getWidth();
            // A width of 0 means the view has not been measured yet, so its height is left alone.
            // For example, a 300x200 bitmap in a 600-pixel-wide view gives 600 * 200 / 300 = 400,
            // with the multiplication done before the integer division.
            if (screenWith > 0 ){
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                //按照比例算出图片应该显示的高度
                lp.height = screenWith * height/width;
                imageView.setLayoutParams(lp);
            }
        }
    }
}
