package unnamed;

import android.graphics.Canvas;

/**
 * Contract of six hooks, each given the Canvas being drawn, named for successive drawing phases.
 */
public interface DrawListener {
    void onPreDraw(Canvas canvas);

    void onDrawBackground(Canvas canvas);

    void onDrawContent(Canvas canvas);

    void onDrawForeground(Canvas canvas);

    void onDrawOverlay(Canvas canvas);

    void onPostDraw(Canvas canvas);
}
