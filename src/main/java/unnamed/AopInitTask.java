package unnamed;

import com.taobao.tao.log.aop.AOPManager;

import pnf.this_.object.does.not.Exist;

public class AopInitTask implements Runnable {

    final AOPManager manager;

    public AopInitTask(AOPManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Exist.report(Exist.probe() ? 1 : 0);
        // Runs stop on the given manager on whichever thread executes this runnable.
        manager.stop();
    }
}
