/*
 * Reports header and footer visibility and layout, with each layout call carrying a flag, an
 * integer and a Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface PullStateListener {
    public void onHeaderVisible(boolean isVisible);

    public void onHeaderLayout(boolean isVisible, int visible, Rect isEmpty);


    public void onFooterVisible(boolean isVisible);

    public void onFooterLayout(boolean isVisible, int visible, Rect isEmpty);
}
