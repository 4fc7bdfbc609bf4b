/*
 * Draws its image with rounded corners instead of using the default ImageView drawing;
 * super.onDraw is never called. onDraw unwraps a DrawableProxy to reach the BitmapDrawable
 * underneath. It draws nothing when there is no drawable, the view has zero size or there is no
 * bitmap. Otherwise it scales the bitmap to the measured size when the sizes differ, then draws
 * the result of ImageTool.toRoundCorner at the origin.
 */
package com.cyrarex.kakalib.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.taobao.imagebinder.DrawableProxy;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyrarex.kakalib.util.ImageTool;

public class RoundImageView extends ImageView {

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable d = getDrawable();
		BitmapDrawable bd = null;
		if(d instanceof DrawableProxy){
			bd = (BitmapDrawable) ((DrawableProxy)d).getRealDrawable();
		}else{
			bd = (BitmapDrawable) d;
		}
		if (bd == null) {
			return;
		}

		int cur_height = getHeight();
		int cur_width = getWidth();
		if (cur_width == 0 || cur_height == 0) {
			return;
		}
		Bitmap bitmap = bd.getBitmap();
		if (bitmap == null) {
			return;
		}

		int realwidth = getMeasuredWidth();
		int realheight = getMeasuredHeight();

		// Scaling to the measured size lets the rounded copy cover the whole view. A bitmap that
		// already matches is used as is.
		if (realwidth != bitmap.getWidth() || realheight != bitmap.getHeight()) {
			bitmap = Bitmap.createScaledBitmap(bitmap, realwidth, realheight, true);
		}

		canvas.drawBitmap(
				ImageTool.toRoundCorner(this.getContext(), bitmap, 9, realwidth, realheight, false, false, false, false),
				0, 0, null);
	}

}
