/*
 * Callbacks for being shown or hidden, each with a partial flag; the At variants also pass a frame
 * index and bounds Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface ViewStateListener {
    void onShown(boolean partiallyShown);

    void onShownAt(boolean partiallyShown, int frameIndex, Rect bounds);

    void onHidden(boolean partiallyShown);

    void onHiddenAt(boolean partiallyShown, int frameIndex, Rect bounds);
}
