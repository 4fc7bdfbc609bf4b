/*
 * Paints a background color plus CSS-style borders as an Android Drawable. draw picks one of two
 * paths. With no usable radius it fills the bounds and paints each side's border as a filled band,
 * using per-side widths and colors. With a positive radius it fills and strokes one cached rounded
 * path, using only the ALL width and color. Setters call invalidateSelf, and changes that affect
 * the rounded geometry (ALL width, style, radius, bounds) mark the cached path for a lazy rebuild
 * on the next rounded draw.
 */
package android.taobao.windvane.wvc.view.border;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.wvc.csslayout.CSSConstants;
import android.taobao.windvane.wvc.csslayout.FloatUtil;
import android.taobao.windvane.wvc.csslayout.Spacing;

import java.util.Locale;

public class WVCBackgroundDrawable extends Drawable {
  /**
   * Reused for every shape; each draw step sets the color and style it needs before drawing.
   */
  private final Paint mPaint = new Paint( Paint.ANTI_ALIAS_FLAG );

  public enum BorderStyle {
    SOLID, DASHED, DOTTED;


    /**
     * Dash runs scale with the stroke width: dashed uses on and off runs of three widths (a 2px
     * border gives 6px dashes and 6px gaps), dotted uses runs of one width, and solid returns null
     * for a continuous line.
     */
    public PathEffect getPathEffect(final float borderWidth) {
      PathEffect pathEffect;
      switch( this ) {
        case SOLID:
          pathEffect = null;
          break;

        case DASHED:
          pathEffect = new DashPathEffect(
            new float[] {
              3 * borderWidth, 3 * borderWidth, 3 * borderWidth,
              3 * borderWidth
            }, 0
          );
          break;

        case DOTTED:
          pathEffect = new DashPathEffect(
            new float[] { borderWidth, borderWidth, borderWidth, borderWidth },
            0
          );
          break;

        default:
          pathEffect = null;
          break;
      }
      return pathEffect;
    }
  }

  private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

  /**
   * Null until the first matching setter call; the readers below then fall back to width 0 and the
   * default black color.
   */
  private Spacing mBorderWidth;
  /**
   * Colors are kept as float values in a Spacing and turned back into int ARGB through a long cast
   * when read.
   */
  private Spacing mBorderColor;
  private BorderStyle mBorderStyle;

  /**
   * Set by bounds, ALL width, style and radius changes and cleared in updatePath, so the path and
   * dash effect are rebuilt at most once per change.
   */
  private boolean mNeedUpdatePathForBorderRadius = false;
  /**
   * NaN means no radius; draw treats NaN or any value of 0 or less as square corners.
   */
  private float mBorderRadius = Float.NaN;
  private Path mPathForBorderRadius;
  private RectF mTempRectForBorderRadius;

  private PathEffect mPathEffectForBorderStyle;

  private int mColor = Color.TRANSPARENT;
  /**
   * Multiplier applied to every color at draw time; stored colors are never changed by it.
   */
  private int mAlpha = 255;

  @Override
  public void draw(Canvas canvas) {
    if ( CSSConstants.isUndefined( mBorderRadius ) || mBorderRadius <= 0 ) {
      drawRectangularBackgroundWithBorders( canvas );
    } else {
      drawRoundedBackgroundWithBorders( canvas );
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange( bounds );
    // New bounds change the rounded rectangle, so the path must be rebuilt before the next rounded
    // draw.
    mNeedUpdatePathForBorderRadius = true;
  }

  @SuppressLint( "Override")
  @Override
  public int getAlpha() {
    return mAlpha;
  }

  @Override
  public void setAlpha(final int alpha) {
    if ( alpha != mAlpha ) {
      mAlpha = alpha;
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  /**
   * Only the background color after alpha scaling counts, e.g. an opaque color at alpha 128
   * reports TRANSLUCENT; borders are ignored.
   */
  @Override
  public int getOpacity() {
    // not sure what is right here. It seems ok to provide conservative value here.
    return ColorUtil.getOpacityFromColor( ColorUtil.multiplyColorAlpha(mColor, mAlpha) );
  }

  public void setBorderWidth(final int position, final float width) {
    if ( mBorderWidth == null ) {
      mBorderWidth = new Spacing();
    }

    // Comparing with the raw stored value means setting the same width twice causes no redraw.
    // Only the ALL slot marks the path dirty, because the rounded path reads only that slot.
    if ( !FloatUtil.floatsEqual( mBorderWidth.getRaw( position ), width ) ) {
      mBorderWidth.set( position, width );

      if ( position == Spacing.ALL ) {
        mNeedUpdatePathForBorderRadius = true;
      }

      invalidateSelf();
    }
  }

  /**
   * The first call creates the table and seeds black defaults for the four sides, but not for ALL.
   */
  public void setBorderColor(final int position, final float color) {
    if ( mBorderColor == null ) {
      mBorderColor = new Spacing();
      mBorderColor.setDefault( Spacing.LEFT, DEFAULT_BORDER_COLOR );
      mBorderColor.setDefault( Spacing.TOP, DEFAULT_BORDER_COLOR );
      mBorderColor.setDefault( Spacing.RIGHT, DEFAULT_BORDER_COLOR );
      mBorderColor.setDefault( Spacing.BOTTOM, DEFAULT_BORDER_COLOR );
    }

    if ( !FloatUtil.floatsEqual( mBorderColor.getRaw( position ), color ) ) {
      mBorderColor.set( position, color );
      invalidateSelf();
    }
  }

  public void setBorderStyle(final BorderStyle style) {
    // The dash effect is rebuilt together with the path, so a style change must mark the path
    // dirty too.
    if ( mBorderStyle != style ) {
      mBorderStyle = style;
      mNeedUpdatePathForBorderRadius = true;
      invalidateSelf();
    }
  }

  /**
   * Set border style, valid value: solid, dashed, dotted.
   */
  public void setBorderStyle(final String style) {
    // Upper-casing with Locale.US accepts names like "dashed" whatever the device locale; a name
    // other than solid, dashed or dotted makes valueOf throw IllegalArgumentException.
    setBorderStyle( style == null ? null : BorderStyle.valueOf( style.toUpperCase( Locale.US ) ) );
  }

  /**
   * Set border radius for background, with AA support.
   * Note: only support same radius on all corners.
   */
  public void setRadius(final float radius) {
    // A plain != on floats, so setting NaN again still counts as a change because NaN never equals
    // itself.
    if ( mBorderRadius != radius ) {
      mBorderRadius = radius;
      mNeedUpdatePathForBorderRadius = true;
      invalidateSelf();
    }
  }

  public int getColor() {
    return mColor;
  }

  /**
   * Unlike the other setters this redraws even when the color is unchanged.
   */
  public void setColor(final int color) {
    mColor = color;
    invalidateSelf();
  }

  private void drawRoundedBackgroundWithBorders(Canvas canvas) {
    updatePath();

    // Draw Background
    int useColor = ColorUtil.multiplyColorAlpha( mColor, mAlpha );
    // The fill is skipped when the alpha-scaled color is fully transparent, e.g. whenever mAlpha
    // is 0.
    if ( useColor >>> 24 != 0 ) {
      mPaint.setColor( useColor );
      mPaint.setStyle( Paint.Style.FILL );
      canvas.drawPath( mPathForBorderRadius, mPaint );
    }

    // Draw Border
    final float fullBorderWidth = getFullBorderWidth();
    // The rounded border is one stroke around the whole shape using the ALL width and color;
    // per-side values play no part here.
    if ( fullBorderWidth > 0 ) {
      final int borderColor = getFullBorderColor();
      mPaint.setColor( ColorUtil.multiplyColorAlpha( borderColor, mAlpha ) );
      mPaint.setStyle( Paint.Style.STROKE );
      mPaint.setStrokeWidth( fullBorderWidth );
      // Null for a solid or unset style, giving a continuous stroke.
      mPaint.setPathEffect( mPathEffectForBorderStyle );
      canvas.drawPath( mPathForBorderRadius, mPaint );
    }
  }

  private void updatePath() {
    if ( !mNeedUpdatePathForBorderRadius ) {
      return;
    }
    mNeedUpdatePathForBorderRadius = false;

    // Path and rectangle are allocated together on first use and reused afterwards.
    if ( mPathForBorderRadius == null ) {
      mPathForBorderRadius = new Path();
      mTempRectForBorderRadius = new RectF();
    }

    mPathForBorderRadius.reset();

    mTempRectForBorderRadius.set( getBounds() );

    final float fullBorderWidth = getFullBorderWidth();
    if ( fullBorderWidth > 0 ) {
      // The stroke is centered on the path, so insetting by half its width keeps it inside the
      // bounds; e.g. 100x50 bounds with a 4px border give a 96x46 rectangle starting at (2,2).
      mTempRectForBorderRadius.inset( fullBorderWidth * 0.5f, fullBorderWidth * 0.5f );
    }

    mPathForBorderRadius.addRoundRect(
      mTempRectForBorderRadius,
      mBorderRadius,
      mBorderRadius,
      Path.Direction.CW
    );

    mPathEffectForBorderStyle = mBorderStyle != null ? mBorderStyle.getPathEffect( getFullBorderWidth() ) : null;
  }

  private float getFullBorderWidth() {
    // Reads the raw ALL slot, and an undefined value counts as no border.
    return mBorderWidth != null && !CSSConstants.isUndefined( mBorderWidth.getRaw( Spacing.ALL ) ) ?
      mBorderWidth.getRaw( Spacing.ALL ) :
      0;
  }

  private int getFullBorderColor() {
    // Casting through long first lets a stored value above Integer.MAX_VALUE wrap to the negative
    // int ARGB form instead of clamping to Integer.MAX_VALUE. An unset ALL color means black.
    return mBorderColor != null && !CSSConstants.isUndefined( mBorderColor.getRaw( Spacing.ALL ) ) ?
      (int) (long) mBorderColor.getRaw( Spacing.ALL ) :
      DEFAULT_BORDER_COLOR;
  }

  private void drawRectangularBackgroundWithBorders(Canvas canvas) {
    // Draw Background
    int useColor = ColorUtil.multiplyColorAlpha(mColor, mAlpha);
    if (useColor >>> 24 != 0) {
      mPaint.setColor(useColor);
      mPaint.setStyle(Paint.Style.FILL);
      canvas.drawRect(getBounds(), mPaint);
    }

    // Any side whose width rounds to more than 0 turns on border drawing; widths are rounded to
    // whole pixels, so 0.4 counts as no border.
    boolean hasBorder = getBorderWidth(Spacing.LEFT) > 0 ||
      getBorderWidth(Spacing.TOP) > 0 ||
      getBorderWidth(Spacing.RIGHT) > 0 ||
      getBorderWidth(Spacing.BOTTOM) > 0;

    if (hasBorder) {
      int borderLeft = getBorderWidth(Spacing.LEFT);
      int borderTop = getBorderWidth(Spacing.TOP);
      int borderRight = getBorderWidth(Spacing.RIGHT);
      int borderBottom = getBorderWidth(Spacing.BOTTOM);
      int leftColor = getBorderColor(Spacing.LEFT);
      int topColor = getBorderColor(Spacing.TOP);
      int rightColor = getBorderColor(Spacing.RIGHT);
      int bottomColor = getBorderColor(Spacing.BOTTOM);
      int width = getBounds().width();
      int height = getBounds().height();
      // Borders here are filled bands, not strokes, so any dash effect left from a rounded draw is
      // cleared and style has no effect on square corners.
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setPathEffect(null);

      // A side whose color value is 0 is skipped entirely.
      if (borderLeft > 0 && leftColor != 0) {
        mPaint.setColor(ColorUtil.multiplyColorAlpha(leftColor, mAlpha));
        // Left and right bands span only between the top and bottom borders, so the corners belong
        // to the top and bottom bands; e.g. 100x50 with all borders 2 gives left (0,2)-(2,48) and
        // top (0,0)-(100,2).
        canvas.drawRect(0, borderTop, borderLeft, height - borderBottom, mPaint);
      }

      if (borderTop > 0 && topColor != 0) {
        mPaint.setColor(ColorUtil.multiplyColorAlpha(topColor, mAlpha));
        canvas.drawRect(0, 0, width, borderTop, mPaint);
      }

      if (borderRight > 0 && rightColor != 0) {
        mPaint.setColor(ColorUtil.multiplyColorAlpha(rightColor, mAlpha));
        canvas.drawRect(width - borderRight, borderTop, width, height - borderBottom, mPaint);
      }

      if (borderBottom > 0 && bottomColor != 0) {
        mPaint.setColor(ColorUtil.multiplyColorAlpha(bottomColor, mAlpha));
        canvas.drawRect(0, height - borderBottom, width, height, mPaint);
      }
    }
  }

  private int getBorderWidth(final int position) {
    return mBorderWidth != null ? Math.round( mBorderWidth.get( position ) ) : 0;
  }

  private int getBorderColor(final int position) {
    return mBorderColor != null ?
      (int) (long) mBorderColor.get( position ) :
      DEFAULT_BORDER_COLOR;
  }
}
