/*
 * Holds a success event and its PhenixTarget so that running it calls handleEvent with false as
 * the second argument.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class LoadTaskRunnable implements Runnable {
    final ImageUrlFeature.PhenixTarget target;
    final ImageResult2 event;

    LoadTaskRunnable(ImageUrlFeature.PhenixTarget phenixTarget, ImageResult2 succPhenixEvent) {
        this.target = phenixTarget;
        this.event = succPhenixEvent;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.target.handleEvent(this.event, false);
    }
}
