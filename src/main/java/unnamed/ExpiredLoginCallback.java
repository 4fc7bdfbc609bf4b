/*
 * Success callback that RetryRequestHandler hands to requestRelogin; it only keeps that handler.
 */
package unnamed;

class ExpiredLoginCallback implements CartDelegate.SuccessCallback {
    final RetryRequestHandler owner;

    ExpiredLoginCallback(RetryRequestHandler owner) {
        this.owner = owner;
    }
}
