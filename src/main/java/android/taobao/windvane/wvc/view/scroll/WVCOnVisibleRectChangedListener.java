package android.taobao.windvane.wvc.view.scroll;

import android.graphics.Rect;

/**
 * Told, when the page scrolls, which part of its view shows (relative to the viewport's top left
 * corner), the viewport's size and the scroll step.
 */
public interface WVCOnVisibleRectChangedListener {
    void onVisibleRectChanged(Rect visibleRect, int viewportHeight, int viewportWidth, int dx, int dy);
}
