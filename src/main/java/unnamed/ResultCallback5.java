/*
 * Receives a session request's outcome: the body on success, or a message plus ErrorCode on
 * failure.
 */
package unnamed;

public interface ResultCallback5 {
    void onSuccess(String result);
    void onError(String error, ErrorCode errCode);
}
