/*
 * Named background task that stores an ImagePool listener and passes its name to the NamedTask
 * constructor. run calls Exist.report before anything else.
 */
package unnamed;

import com.taobao.tao.imagepool.ImagePool;

import pnf.this_.object.does.not.Exist;

public class PoolTaskWithListener extends BackgroundTaskRunner.NamedTask {

    final ImagePool.Listener listener;

    public PoolTaskWithListener(ImagePool.Listener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        Exist.report(Exist.probe() ? 1 : 0);
        run();
    }
}
