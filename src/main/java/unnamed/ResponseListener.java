/*
 * Receives the response body on success, or an error code and message string on failure.
 */
package unnamed;

public interface ResponseListener {
    void onSuccess(String response);

    void onError(String code, String message);
}
