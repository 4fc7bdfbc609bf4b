/*
 * A ViewGroup that holds a single ImageView and keeps it square. It sizes both the image and
 * itself from the width it is offered, then lays the image out at the top-left corner.
 */
package com.taobao.cun.bundle.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 正方形ViewGroup
 */
public class SquareImageWarper extends ViewGroup {

	/** 图片 */
	public ImageView mCommonImageView;

	public SquareImageWarper(Context context) {
		this(context, null);
	}

	public SquareImageWarper(Context context,
			AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public SquareImageWarper(Context context,
			AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		initImageView(context);
	}

	private void initImageView(Context context) {
		mCommonImageView = new ImageView(context);
		mCommonImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(mCommonImageView);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width spec is read; the height offered by the parent is ignored.
		final int MAX_WIDTH = MeasureSpec.getSize(widthMeasureSpec);
		// 测量ImageView，强制长宽相等为可用宽度
		measureChild(mCommonImageView,
				MeasureSpec.makeMeasureSpec(MAX_WIDTH, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MAX_WIDTH, MeasureSpec.EXACTLY));

		// Passing the width spec for both dimensions makes the group as tall as it is wide; an
		// exact 300 px width gives 300x300.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// The measured width is reused as the height, matching the square measure.
		final int width = getMeasuredWidth();
		// 位置排版
		mCommonImageView.layout(0, 0, width, width);
	}
}
