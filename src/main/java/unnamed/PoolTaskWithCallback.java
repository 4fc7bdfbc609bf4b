/*
 * Named background task that stores an ImagePool callback and passes its name to the NamedTask
 * constructor. run calls Exist.report before anything else.
 */
package unnamed;

import com.taobao.tao.imagepool.ImagePool;

import pnf.this_.object.does.not.Exist;

public class PoolTaskWithCallback extends BackgroundTaskRunner.NamedTask {

    final ImagePool.Callback callback;

    public PoolTaskWithCallback(ImagePool.Callback callback,String name) {
        super(name);
        this.callback = callback;
    }

    @Override
    public void run() {
        Exist.report(Exist.probe() ? 1 : 0);
        run();
    }
}
