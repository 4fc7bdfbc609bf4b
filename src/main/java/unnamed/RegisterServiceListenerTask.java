/*
 * Runnable that makes sure the remote config service is bound, then registers the caller's
 * ConfigUpdateListener2 for the given namespaces through the binder interface, wrapped in an
 * UpdateListenerAdapter. If binding leaves no service handle, the task logs and returns without
 * registering, so the listener is silently dropped. Failures from binding or from the remote call,
 * including RemoteException, are logged rather than thrown.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RegisterServiceListenerTask implements Runnable {
    final String nameSpaces[];
    final ConfigServiceManager serviceManager;
    final ConfigUpdateListener2 configUpdateListener2;
       
    RegisterServiceListenerTask(ConfigServiceManager configservicemanager, ConfigUpdateListener2 configupdatelistener2, String as[])
    {
        serviceManager = configservicemanager;
        configUpdateListener2 = configupdatelistener2;
        nameSpaces = as;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            ConfigServiceManager.bindService(serviceManager, ConfigServiceManager.getServiceConnection());
            // This reads the handle that ConfigServiceConnection stores on connect and clears on
            // disconnect.
            if(ConfigServiceManager.getService(serviceManager) == null)
            {
            	OLog.d("OrangeConfig", "registerListener mService null");
            	return;
            }
            UpdateListenerAdapter updatelisteneradapter = new UpdateListenerAdapter(configUpdateListener2);
            ConfigServiceManager.getService(serviceManager).registerListener(nameSpaces, updatelisteneradapter);
        }
        catch (Throwable throwable)
        {
            OLog.b("OrangeConfig", "registerListener", throwable, new Object[0]);
            throwable.printStackTrace();
        }
        return;
    }
}
