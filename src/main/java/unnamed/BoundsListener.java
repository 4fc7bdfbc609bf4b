/*
 * Callbacks carrying a changed flag plus left, top, right and bottom edges, for bounds changes and
 * restores.
 */
package unnamed;

public interface BoundsListener {
    void onBoundsChanged(boolean changed, int left, int top, int right, int bottom);

    void onBoundsRestored(boolean changed, int left, int top, int right, int bottom);
}
