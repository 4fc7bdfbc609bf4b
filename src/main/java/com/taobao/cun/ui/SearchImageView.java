/*
 * Image view built on the library's URL image view that measures its height against the same
 * constraint as its width, leaving layout to the parent class.
 */
package com.taobao.cun.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class SearchImageView extends TUrlImageView {

	public SearchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	 public SearchImageView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	 }

	 public SearchImageView(Context context) {
	        super(context);

	 }

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	 @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		 // The width spec is passed for both dimensions, so height is bounded the same way as
		 // width.
		 super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	 }


}
