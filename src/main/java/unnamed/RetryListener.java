/*
 * Listener for the retry ConfirmDialog: onSuccess reloads the item through owner.retryAction, and
 * onError does nothing.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RetryListener implements Callback {
    final RetryRequestHandler owner;

    RetryListener(RetryRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        owner.retryAction();
    }

    @Override
    public void onError() {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
