/*
 * Background task that runs the manager's access$6000 with the manager's context, only while
 * access$6200 returns false; any exception is printed and kept from leaving run.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AccsInitTask extends BackgroundTaskRunner.NamedTask {
    final AccsConnectionManager manager;

    AccsInitTask(AccsConnectionManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (!AccsConnectionManager.access$6200(manager)) {
                AccsConnectionManager.access$6000(manager, AccsConnectionManager.getContext(manager));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
