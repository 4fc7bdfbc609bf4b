/*
 * A Runnable that, whenever run, calls handleCallback on the CallbackTarget it was built with.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DelayedCallback implements Runnable {
    final CallbackTarget owner;

    DelayedCallback(CallbackTarget owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Exist.consume(Exist.check() ? 1 : 0);
        this.owner.handleCallback();
    }
}
