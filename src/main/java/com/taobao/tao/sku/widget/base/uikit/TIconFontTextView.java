/*
 * Text view that draws its text with a bundled icon font asset, sharing one Typeface among all
 * instances through a static field. Attaching loads the font if absent, applies it, removes font
 * padding and counts the view. Detaching lowers the count and drops the shared font once no
 * counted views remain. getTypeface also loads the font, so callers get it even before attach.
 */
package com.taobao.tao.sku.widget.base.uikit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.pnf.dex2jar3;
import com.taobao.android.detail.protocol.utils.LogUtils;

public class TIconFontTextView extends TTextView {
    /**
     * Null until first attach or getTypeface call, and reset to null when the count reaches zero.
     */
    private static Typeface sIconfont;
    // Number of attached views sharing sIconfont; the typeface is released when it drops to zero
    private static int      sReference = 0;

    public TIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public TIconFontTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public TIconFontTextView(Context context){
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onAttachedToWindow();
        if (sIconfont == null) {
            try {
                sIconfont = Typeface.createFromAsset(getContext().getAssets(), "uik_iconfont.ttf");
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        setTypeface(sIconfont);
        setIncludeFontPadding(false);
        // Counted even when loading failed, so the decrement on detach stays balanced.
        sReference++;
    }

    @Override
    protected void onDetachedFromWindow() {
        sReference--;
        // Two attached views give a count of 2, and one detach leaves 1, so the font is kept; the
        // second detach reaches 0 and clears it, so the next use reloads the asset.
        if (sReference == 0) {
            sIconfont = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public Typeface getTypeface() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (sIconfont == null) {
            try {
                sIconfont = Typeface.createFromAsset(getContext().getAssets(), "uik_iconfont.ttf");
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        return sIconfont;
    }
}
