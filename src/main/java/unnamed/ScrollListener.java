/*
 * Notifies scroll start and scroll end, each with a distance and the first visible item.
 */
package unnamed;

public interface ScrollListener {
    public void onScrollStart(int distance, int firstVisibleItem);

    public void onScrollEnd(int distance, int firstVisibleItem);
}
