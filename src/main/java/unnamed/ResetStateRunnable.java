/*
 * When run, calls ImageUrlFeature.cancelLoad on the held loader with false.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ResetStateRunnable implements Runnable {
    final ImageUrlFeature loader;

    ResetStateRunnable(ImageUrlFeature loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        ImageUrlFeature.cancelLoad(this.loader, false);
    }
}
