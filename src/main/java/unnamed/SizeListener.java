/*
 * Callbacks reporting a width and height, on size change and after measuring.
 */
package unnamed;

public interface SizeListener {
    void onSizeChanged(int width, int height);

    void onMeasured(int width, int height);
}
