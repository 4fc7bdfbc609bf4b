/*
 * Receives the Android bind callbacks for the config service and writes the outcome into the
 * shared state of one ConfigServiceManager: a binding flag, the remote service handle and a latch.
 * Both callbacks clear the binding flag and count the latch down, so a thread waiting on the bind
 * wakes whether the service connected or went away.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

import pnf.this_.object.does.not.Exist;

class ConfigServiceConnection implements android.content.ServiceConnection {
    final ConfigServiceManager serviceManager;    
    ConfigServiceConnection(ConfigServiceManager configservicemanager)
    {
        serviceManager = configservicemanager;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ConfigServiceManager.setBinding(serviceManager, false);
        ConfigServiceManager.setService(serviceManager, null);
        // The null check lets a callback arrive safely when no latch has been set.
        if(ConfigServiceManager.getLatch(serviceManager) != null){
        	ConfigServiceManager.getLatch(serviceManager).countDown();
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ConfigServiceManager.setBinding(serviceManager, false);
        ConfigServiceManager.setService(serviceManager, OrangeApiService.OrangeApiServiceStub.asInterface(ibinder));
        if(ConfigServiceManager.getLatch(serviceManager) != null){
        	ConfigServiceManager.getLatch(serviceManager).countDown();
        }
    }
}
