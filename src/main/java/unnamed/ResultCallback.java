/*
 * Three-way result callback. Here StatusFetchTask fails with code 6 and CallbackWrapper with code
 * 11.
 */
package unnamed;

public interface ResultCallback {
    void onFailure(int code, String message);

    void onSuccess(Object... results);

    void onCode(int code);
}
