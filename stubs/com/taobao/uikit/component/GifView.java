// Stand-in for the UI kit's GIF view: shows a GIF file from the device, animated where the
// platform decodes it as an animated drawable, else its first frame.
package com.taobao.uikit.component;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public void setGifFilePath(String path) {
        Drawable drawable = null;
        try {
            drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
        } catch (Exception e) {
            drawable = null;
        }
        if (drawable != null) {
            setImageDrawable(drawable);
        } else {
            setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /** Starts the animation, if the file gave one. */
    public void autoPlay() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
