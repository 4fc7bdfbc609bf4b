/*
 * Success callback that RetryRequestHandler hands to requestLogin; it only keeps that handler.
 */
package unnamed;

class LoginCallback implements CartDelegate.SuccessCallback {
    final RetryRequestHandler owner;

    LoginCallback(RetryRequestHandler owner) {
        this.owner = owner;
    }
}
