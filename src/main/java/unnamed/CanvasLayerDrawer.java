/*
 * Six drawing hooks, each handed the Canvas on which to paint one layer such as the header, an
 * edge or the overlay.
 */
package unnamed;

import android.graphics.Canvas;

public abstract interface CanvasLayerDrawer
{
  public abstract void drawHeader(Canvas canvas);

  public abstract void drawFooter(Canvas canvas);

  public abstract void drawLeftEdge(Canvas canvas);

  public abstract void drawRightEdge(Canvas canvas);

  public abstract void drawDivider(Canvas canvas);

  public abstract void drawOverlay(Canvas canvas);
}
