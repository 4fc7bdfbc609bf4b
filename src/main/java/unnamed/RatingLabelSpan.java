/*
 * Draws an image span with a short text label painted over it in the view's white colour. Canvas
 * state is saved before the optional translation and restored after drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

class RatingLabelSpan extends ImageSpan {
	final String label;
	final SellerRatingView owner;
	private int translateX = 0;
	private int translateY = 0;
	/**
	 * This is 1.5 times UiUtils.density, cut down to an int. With a density of 2 it gives 3
	 * pixels.
	 */
	private int textX = (int) (1.5 * UiUtils.density);
	private int textY = 0;

	RatingLabelSpan(SellerRatingView owner, Drawable drawable, int verticalAlignment,
			String label) {
		super(drawable, verticalAlignment);
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		canvas.save();
		canvas.translate(translateX, translateY);
		super.draw(canvas, text, start, end, x, top, y, bottom, paint);
		paint.setColor(owner.whiteColor);
		// The label sits on the span's baseline y, shifted right of the span's x by textX.
		canvas.drawText(label, textX + x, textY + y, paint);
		canvas.restore();

	}
}
