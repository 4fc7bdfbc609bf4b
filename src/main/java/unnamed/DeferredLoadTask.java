/*
 * Holds an ImageRequestHandler and an ImageResult2 so that, when run later, it passes the result
 * to handleResult with false as the second argument.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DeferredLoadTask implements Runnable {
    final ImageRequestHandler owner;
    final ImageResult2 event;

    DeferredLoadTask(ImageRequestHandler owner, ImageResult2 event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        owner.handleResult(event, false);
    }
}
