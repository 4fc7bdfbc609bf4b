/*
 * Background task that reaches the popup through the listener that created it and calls
 * GalleryPopup.access$6200 on it.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AsyncRunnable implements Runnable {
    final AsyncClickListener this_;

    AsyncRunnable(AsyncClickListener this_) {
        this.this_ = this_;
    }

    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        GalleryPopup.access$6200(this_.this_);
    }
}
