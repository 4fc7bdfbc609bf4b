/*
 * Notifies a layout pass and its completion, each with one flag and four integers.
 */
package unnamed;

public interface LayoutListener {
    public void onLayout(boolean isVisible, int visible, int isEmpty, int firstIndex, int lastIndex);

    public void onLayoutFinished(boolean isVisible, int visible, int isEmpty, int firstIndex, int lastIndex);
}
