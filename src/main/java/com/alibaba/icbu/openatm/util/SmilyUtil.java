package com.alibaba.icbu.openatm.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.alibaba.icbu.openatm.AppRuntime;

/**
 * The chat's smileys: each has a text code that travels in the message, and a picture that the
 * input box and the message list show in its place. The pictures are plain placeholders, one
 * coloured disc each.
 */
public class SmilyUtil {

    private static final String[] NAMES = {
            "/:)", "/:D", "/:(", "/:P", "/:O", "/:*", "/:@", "/:Z", "/:$", "/:!",
            "/:?", "/:8", "/:B", "/:L", "/:Q", "/:S", "/:X", "/:Y", "/:K", "/:H",
            "/:F", "/:G", "/:J", "/:M", "/:N", "/:R", "/:T", "/:U", "/:V", "/:W"};

    private static final int SIZE = 48;

    private static SmilyUtil instance;

    private final Bitmap[] bitmaps = new Bitmap[NAMES.length];

    public static synchronized SmilyUtil getInstance() {
        if (instance == null) {
            instance = new SmilyUtil();
        }
        return instance;
    }

    private SmilyUtil() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < NAMES.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            paint.setColor(Color.HSVToColor(new float[] {i * 360f / NAMES.length, 0.7f, 0.9f}));
            new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - 2, paint);
            bitmaps[i] = bitmap;
        }
    }

    public String[] getSmilyNames() {
        return NAMES.clone();
    }

    public Bitmap[] getSmilyBitmaps() {
        return bitmaps.clone();
    }

    /** The code of one smiley as text showing its picture. */
    public CharSequence toSmilyText(String name) {
        return parseSmilies(name);
    }

    /** The text with every smiley code shown as its picture. */
    public CharSequence parseSmilies(String text) {
        if (text == null) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        for (int i = 0; i < NAMES.length; i++) {
            int from = 0;
            int at;
            while ((at = text.indexOf(NAMES[i], from)) >= 0) {
                result.setSpan(new ImageSpan(AppRuntime.getApplication(), bitmaps[i]), at, at + NAMES[i].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = at + NAMES[i].length();
            }
        }
        return result;
    }

    public CharSequence parseSmily(String text) {
        return parseSmilies(text);
    }
}
