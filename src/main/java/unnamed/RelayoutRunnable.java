/*
 * Posted by SizeChangeListener; when it runs, it dismisses that listener's popup.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RelayoutRunnable implements Runnable {
    final SizeChangeListener mOwner;

    RelayoutRunnable(SizeChangeListener owner) {
        mOwner = owner;
    }

    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        mOwner.mOwner.dismiss();
    }
}
