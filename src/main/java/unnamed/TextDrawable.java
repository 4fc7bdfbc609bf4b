/*
 * Draws a CharSequence as a Drawable. While textPath is null, the text is laid out in a
 * StaticLayout whose width is the text's desired width, and bounds take the layout size. Otherwise
 * the layout is dropped and the text is drawn along the path. The constructor seeds size, color
 * and typeface from the theme's default textAppearance. Each setter that changes text, size,
 * alignment or typeface calls updateLayout, which re-measures and invalidates. Color comes from a
 * ColorStateList that is re-resolved on every state change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextDrawable extends Drawable {
	private static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance};
	/**
	 * The order of this array fixes the switch cases below: index 0 is size, 1 is typeface, 2 is
	 * style and 3 is color.
	 */
	private static final int[] TEXT_ATTRS = {
		android.R.attr.textSize,
		android.R.attr.typeface,
		android.R.attr.textStyle,
		android.R.attr.textColor
	};

	private Resources resources;

	private Rect bounds;
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
	private TextPaint paint;
	private StaticLayout layout;
	private Path textPath;
	private ColorStateList textColors;
	private CharSequence text = "";

	public TextDrawable(Context context) {
		resources = context.getResources();
		bounds = new Rect();
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		final float density = resources.getDisplayMetrics().density;
		paint.density = density;
		paint.setDither(true);

		// This fallback is in raw pixels, because it reaches setTextSizeInternal without unit
		// conversion.
		int textSize = 15;
		ColorStateList textColor = null;
		int typefaceIndex = -1;
		int textStyle = -1;

		// load default text appearance
		final TypedArray ap = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		// A value of -1 means the theme has no text appearance, so the defaults above are kept.
		int resourceID = ap.getResourceId(0 /* index */, -1);
		ap.recycle();

		TypedArray a = (resourceID != -1) ? context.obtainStyledAttributes(resourceID, TEXT_ATTRS) : null;
		if (a != null) {
			int n = a.getIndexCount();
			for (int i = 0; i < n; i++) {
				// getIndex returns a position in TEXT_ATTRS, not an attribute id, which is why the
				// cases are 0 to 3.
				int attr = a.getIndex(i);

				switch (attr) {
				case 0:
					try {
						textSize = a.getDimensionPixelSize(attr, textSize);
					} catch (Throwable e) {
						e.printStackTrace();
					}
					break;
				case 1:
					typefaceIndex = a.getInt(attr, typefaceIndex);
					break;
				case 2:
					textStyle = a.getInt(attr, textStyle);
					break;
				case 3:
					textColor = a.getColorStateList(attr);
					break;
				default:
					break;
				}
			}
			a.recycle();
		}

		if (textColor == null) {
			// If the appearance gives no color, a single fixed color is used, so textColors is
			// never null after construction.
			textColor = ColorStateList.valueOf(0xff000000);
		}

		setTextColor(textColor);
		setTextSizeInternal(textSize);

		Typeface typeface = null;
		// Index 1 maps to sans serif, 2 to serif and 3 to monospace. Any other index leaves the
		// typeface null, which means the default.
		switch (typefaceIndex) {
		case 1:
			typeface = Typeface.SANS_SERIF;
			break;
		case 2:
			typeface = Typeface.SERIF;
			break;
		case 3:
			typeface = Typeface.MONOSPACE;
			break;
		default:
			break;
		}
		setTypefaceStyle(typeface, textStyle);
	}

	public void setText(CharSequence text) {
		this.text = text == null ? "" : text;
		updateLayout();
	}

	public void setTextSize(float sizeInSp) {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
	}

	public void setTextSize(int unit, float size) {
		float rawSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
		setTextSizeInternal(rawSize);
	}

	private void setTextSizeInternal(float size) {
		if (size != paint.getTextSize()) {
			paint.setTextSize(size);
			updateLayout();
		}
	}

	public void setAlignment(Layout.Alignment alignment) {
		if (this.alignment != alignment) {
			this.alignment = alignment;
			updateLayout();
		}
	}

	public void setTypeface(Typeface typeface) {
		if (paint.getTypeface() != typeface) {
			paint.setTypeface(typeface);
			updateLayout();
		}
	}

	/**
	 * When s > 0, need holds the requested style bits the chosen face lacks, and those bits are
	 * faked. For example, s = BOLD|ITALIC (3) on a face whose style is BOLD (1) gives need = ~1 &
	 * 3 = 2, so italic becomes a -0.25 skew and bold is not faked. When s <= 0, both fakes are
	 * cleared.
	 */
	public void setTypefaceStyle(Typeface typeface, int s) {
		if (s > 0) {
			final Typeface tf;
			if (typeface == null) {
				tf = Typeface.defaultFromStyle(s);
			} else {
				tf = Typeface.create(typeface, s);
			}
			setTypeface(tf);

			final int typefaceStyle = tf != null ? tf.getStyle() : 0;
			final int need = (~typefaceStyle) & s;
			paint.setFakeBoldText((need & Typeface.BOLD) != 0);
			paint.setTextSkewX(((need & Typeface.ITALIC) != 0) ? -0.25f : 0);
		} else {
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);
			setTypeface(typeface);
		}
	}

	public void setTextColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}

	public void setTextColor(ColorStateList colors) {
		textColors = colors;
		updateColorForState(getState());
	}

	/**
	 * The width is rounded up, so a desired width of 42.3 gives a 43-pixel layout. Text with no
	 * line breaks fits on one line.
	 */
	private void updateLayout() {
		if (textPath != null) {
			layout = null;
			bounds.setEmpty();
		} else {
			//measure text
			float desiredWidth = Layout.getDesiredWidth(text, paint);
			layout = new StaticLayout(text, paint, (int) Math.ceil(desiredWidth), alignment, 1, 0, false);
			bounds.set(0, 0, layout.getWidth(), layout.getHeight());
		}
		invalidateSelf();
	}

	private boolean updateColorForState(int[] state) {
		// A state with no match in the list resolves to -1. Returning true tells Drawable that the
		// color changed and a redraw is needed.
		final int color = textColors.getColorForState(state, -1);
		if (paint.getColor() != color) {
			paint.setColor(color);
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		// Host bounds overwrite the measured bounds, so the intrinsic sizes report the last
		// setBounds size until the next layout update.
		this.bounds.set(bounds);
	}

	@Override
	public boolean isStateful() {
		return textColors.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		return updateColorForState(state);
	}

	@Override
	public int getIntrinsicHeight() {
		// Returns -1 while bounds are empty, which the Drawable contract treats as having no
		// intrinsic size.
		return bounds.isEmpty() ? -1 : (bounds.bottom - bounds.top);
	}

	@Override
	public int getIntrinsicWidth() {
		return bounds.isEmpty() ? -1 : (bounds.right - bounds.left);
	}

	@Override
	public void draw(Canvas canvas) {
		if (textPath == null) {
			layout.draw(canvas);
		} else {
			canvas.drawTextOnPath(text.toString(), textPath, 0, 0, paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}

	@Override
	public int getOpacity() {
		// Always reports translucent, since pixels outside the glyphs stay transparent.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (paint.getColorFilter() != cf) {
			paint.setColorFilter(cf);
		}
	}
}
