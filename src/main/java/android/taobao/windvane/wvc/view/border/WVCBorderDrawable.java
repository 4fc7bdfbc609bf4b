/*
 * A per-side border drawable that keeps width, color, style and radius in four Spacing tables,
 * each with an ALL default. Width defaults to 2 dp scaled by the display density, color to -1, and
 * style and radius to NaN. Each public setter writes one side's value through setValue, which
 * requests a redraw. draw visits the sides in top, left, bottom, right order. drawOneSide resets
 * the shared path and paint, then branches on whether that side's style and radius are set.
 */
package android.taobao.windvane.wvc.view.border;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.taobao.windvane.wvc.csslayout.FloatUtil;
import android.taobao.windvane.wvc.csslayout.Spacing;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;

public class WVCBorderDrawable extends Drawable {
  
  /**
   * Computed once when the class loads, e.g. density 3 gives 6px, so display metrics must already
   * be available the first time the class is used.
   */
  private static final float DEFAULT_WIDTH =2.0f*DisplayMetricsHolder.getDisplayMetrics().density;
  private static final float DEFAULT_COLOR = -1f;
  
  /**
   * Same dash rules as the background drawable: runs of three widths for dashed, one width for
   * dotted, none for solid.
   */
  public static enum BorderStyle {
    SOLID , DASHED , DOTTED ;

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
  
  private final Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );

  private Path path = new Path();

  private Spacing borderWidth;

  private Spacing borderColor;

  /**
   * Styles are stored as enum ordinals in a float table, with NaN marking an unset style.
   */
  private Spacing borderStyle;
  
  private Spacing borderRadius;

  private int color;
  
  public WVCBorderDrawable() {
    super();
    borderWidth = new Spacing();
    borderColor = new Spacing();
    borderStyle = new Spacing();
    borderRadius =new Spacing();
    
    borderWidth.setDefault( Spacing.ALL, DEFAULT_WIDTH );
    borderColor.setDefault( Spacing.ALL, DEFAULT_COLOR );
    borderStyle.setDefault( Spacing.ALL, Float.NaN );
    borderRadius.setDefault(Spacing.ALL, Float.NaN);
  }
  
  public void setBorderWidth(final int position,final float width){
    setValue( borderWidth , position, width);
  }
  
  public void setBorderColor(final int position,final int color ){
     setValue( this.borderColor , position, color);
  }
  
  public void setBorderStyle(final int position ,final BorderStyle style){
    // A null style throws NullPointerException when ordinal() is called.
    setValue( this.borderStyle ,position, style.ordinal());
  }
  
  public void setBorderRaidius(final int positon , final float radius ){
    setValue( borderRadius ,positon, radius);
  }
  private void setColor(final int color){
    this.color =color;
    invalidateSelf();
  }
  
  @Override
  public void draw(Canvas canvas) {
   //try to draw side one by one 
    drawOneSide( Spacing.TOP , canvas );
    drawOneSide( Spacing.LEFT , canvas );
    drawOneSide( Spacing.BOTTOM , canvas );
    drawOneSide( Spacing.RIGHT , canvas );
    
  }

  @Override
  public void setAlpha(int alpha) {
    
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    
  }

  @Override
  public int getOpacity() {
   //not necessary
    return PixelFormat.UNKNOWN;
  }

  
  /**
   * Every public setter goes through here, so each write triggers a redraw even when the value is
   * unchanged.
   */
  private void setValue( final Spacing target , final int position ,final float value){
    target.set( position , value );
    invalidateSelf();
  }

  private void drawOneSide(final int position, final Canvas canvas) {
    //reset the paint and path , prepare for next use
    path.reset();
    paint.reset();
    
    // NaN marks an unset style or radius. The test goes through FloatUtil.floatsEqual because a
    // direct == comparison with NaN is always false.
    if(FloatUtil.floatsEqual(borderStyle.get(position), Float.NaN)){
      if(FloatUtil.floatsEqual(borderRadius.get(position), Float.NaN)){
        
      }
    }else{
      if(FloatUtil.floatsEqual(borderRadius.get(position), Float.NaN)){
        
      }
    }
  }
}
