package unnamed;

/**
 * Callback of a chat channel request: the answer's values on success, an error code and text on
 * failure, and intermediate codes (progress) while it runs.
 */
public interface RequestCallback {

    void onSuccess(Object... results);

    void onFailure(int code, String info);

    void onCode(int code);
}
