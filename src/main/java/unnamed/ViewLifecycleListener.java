/*
 * Callbacks with no arguments for a view being shown or hidden.
 */
package unnamed;

public interface ViewLifecycleListener {

    public void onShow();

    public void onHide();
}
