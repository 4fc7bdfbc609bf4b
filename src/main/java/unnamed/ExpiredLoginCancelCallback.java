/*
 * Cancel callback that RetryRequestHandler hands to requestRelogin; it only keeps that handler.
 */
package unnamed;

class ExpiredLoginCancelCallback implements CartDelegate.CancelCallback {
    final RetryRequestHandler owner;

    ExpiredLoginCancelCallback(RetryRequestHandler owner) {
        this.owner = owner;
    }
}
