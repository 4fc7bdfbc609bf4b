/*
 * Runnable that passes its ConfigServiceManager to the static forceUpdate method, so a forced
 * update can be queued on an executor instead of running on the caller's thread.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ForceUpdateTask implements Runnable {
    final ConfigServiceManager serviceManager;
    
    ForceUpdateTask(ConfigServiceManager configservicemanager)
    {
        serviceManager = configservicemanager;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        ConfigServiceManager.forceUpdate(serviceManager);
    }
}
