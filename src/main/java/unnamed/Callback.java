/*
 * A completion callback with one method for success and one for error, neither of which carries
 * data.
 */
package unnamed;

public interface Callback {
    void onSuccess();

    void onError();
}
