/*
 * Declares six drawing callbacks that each receive the Canvas to paint onto and return nothing.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {

    public void drawBackground(Canvas canvas);

    public void drawContent(Canvas canvas);

    public void drawForeground(Canvas canvas);

    public void drawDivider(Canvas canvas);

    public void drawShadow(Canvas canvas);

    public void drawBorder(Canvas canvas);
}
