/*
 * A text view that draws its text in the icon typeface from IconFontUtils. It applies the typeface
 * and drops font padding when attached, and clears it and releases it when detached.
 */
package com.taobao.uikit.extend.feature.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.taobao.uikit.extend.utils.IconFontUtils;
import com.taobao.uikit.feature.view.TTextView;

public class TIconFontTextView extends TTextView {

	public TIconFontTextView(Context context, AttributeSet attrs, int defStyle) {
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
		super.onAttachedToWindow();
		setTypeface(IconFontUtils.getIconFont(this));
		setIncludeFontPadding(false);
	}

	@Override
	protected void onDetachedFromWindow() {
		setTypeface(null);
		IconFontUtils.releaseIconFont(this);
		super.onDetachedFromWindow();
	}

	@Override
	public Typeface getTypeface() {
		return IconFontUtils.getIconFont(this);
	}
}
