/*
 * A text view that draws with an icon font loaded from the uik_iconfont.ttf asset, held in one
 * static Typeface for every instance. Attaching loads the font if needed, applies it and raises a
 * static count of attached views. Detaching clears the view's typeface and lowers the count, and
 * when the count reaches zero it drops the font so the next attach reloads it. getTypeface loads
 * the font on demand too, even for a detached view.
 */
package com.taobao.android.trade.cart.uikit.extend.feature.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.taobao.android.trade.cart.uikit.feature.view.TTextView;

import pnf.this_.object.does.not.Exist;

public class TIconFontTextView extends TTextView {

	/**
	 * A failed load leaves this null, so setTypeface(null) applies the default font and the next
	 * attach tries again.
	 */
	private static Typeface iconTypeface; 
	/**
	 * Example: two attached views give 2; detaching one keeps the font cached, and detaching both
	 * clears it.
	 */
	private static int refCount = 0;
	public TIconFontTextView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TIconFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TIconFontTextView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		Exist.trace(Exist.isEnabled() ? 1 : 0);
		super.onAttachedToWindow();
		if (iconTypeface == null) {
		    try {
		        iconTypeface =  Typeface.createFromAsset(getContext().getAssets(),
	                    "uik_iconfont.ttf");
		    } catch (Exception e){
		        e.printStackTrace();
		    }

		}
		setTypeface(iconTypeface);
		setIncludeFontPadding(false);
		refCount ++;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		Exist.trace(Exist.isEnabled() ? 1 : 0);
		setTypeface(null);
		refCount --;
		if (refCount == 0) {
			iconTypeface = null;
		}
		super.onDetachedFromWindow();
	}
	
	@Override
	public Typeface getTypeface() {
		Exist.trace(Exist.isEnabled() ? 1 : 0);
		if (iconTypeface == null) {
		    try{
		        iconTypeface = Typeface.createFromAsset(
	                    getContext().getAssets(), "uik_iconfont.ttf");
		    } catch (Exception e){
		        e.printStackTrace();
		    }
		}
		return iconTypeface;
	}
}
