/*
 * Shows glyphs from a bundled icon font: a TextView that switches its typeface to that font when
 * it is attached to a window.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

public class IconView extends TextView {

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context) {
        super(context);
    }

    /** 
     * Loads the icon font from the assets; if that fails the default typeface is kept.
     */
    @Override
    protected void onAttachedToWindow(){
        Exist.b(Exist.a() ? 1 : 0);
        super.onAttachedToWindow();
        try{
            // A new Typeface is created from assets on every attach. Any failure is swallowed,
            // leaving the current typeface.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/purchase_icon.ttf"));
        }catch (Exception e){}
    }
}
