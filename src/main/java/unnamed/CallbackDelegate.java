package unnamed;

/**
 * Hands an upload's answer on to the caller's callback unchanged; a null callback is ignored.
 */
public class CallbackDelegate implements ResultCallback {
    private final ResultCallback callback;

    public CallbackDelegate(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    @Override
    public void onSuccess(Object... results) {
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    @Override
    public void onCode(int code) {
        if (callback != null) {
            callback.onCode(code);
        }
    }
}
