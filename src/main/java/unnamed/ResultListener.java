/*
 * Outcome callback for login and action flows: success, error, or cancel.
 */
package unnamed;

public interface ResultListener {
    void onCancel();

    void onError(int code, String message);

    void onSuccess();
}
