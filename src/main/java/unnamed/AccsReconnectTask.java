/*
 * Background task that calls the manager's access$6500 only when access$6200 returns false, the
 * same guard the init task uses; exceptions are printed and not rethrown.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AccsReconnectTask extends BackgroundTaskRunner.NamedTask {
    final AccsConnectionManager manager;

    AccsReconnectTask(AccsConnectionManager manager, String name) {
        super(name);
        this.manager = manager;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            if (!AccsConnectionManager.access$6200(manager)) {
                AccsConnectionManager.access$6500(manager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
