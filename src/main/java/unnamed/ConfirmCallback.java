/*
 * Receives the result of a confirm dialog; its positive button passes true.
 */
package unnamed;

public interface ConfirmCallback {
    public void onResult(boolean confirmed);
}
