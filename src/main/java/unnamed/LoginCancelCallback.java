/*
 * Cancel callback that RetryRequestHandler hands to requestLogin; it only keeps that handler.
 */
package unnamed;

class LoginCancelCallback implements CartDelegate.CancelCallback {
    final RetryRequestHandler owner;

    LoginCancelCallback(RetryRequestHandler owner) {
        this.owner = owner;
    }
}
