/*
 * Runnable that binds the remote config service with the given context and logs how long the bind
 * took. It then sends each namespace recorded as failed to the service and finally calls
 * finishBinding. If the bind leaves no service handle, it logs and stops, and neither remote call
 * is made.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

class ServiceInitTask implements Runnable {
    final android.content.Context context;
    final ConfigServiceManager serviceManager;
    
    ServiceInitTask(ConfigServiceManager configservicemanager, android.content.Context context1)
    {
        serviceManager = configservicemanager;
        context = context1;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        long l = System.currentTimeMillis();
        ConfigServiceManager.bindService(serviceManager, context);
        OLog.b("OrangeConfig", "getService", new Object[] {
            "cost", Long.valueOf(System.currentTimeMillis() - l)
        });
        if(ConfigServiceManager.getService(serviceManager) == null)
        {
        	OLog.d("OrangeConfig", "init get service fail");
        	return;
        }
        try
        {
            String name;
            // The update clause of the for header sends each name through addFailNamespace after
            // the loop body has logged it. A RemoteException partway through therefore leaves the
            // later names unsent and also skips finishBinding.
            for (Iterator iterator = ConfigServiceManager.getFailNamespaces(serviceManager).iterator(); iterator.hasNext(); ConfigServiceManager.getService(serviceManager).addFailNamespace(name))
            {
                name = (String)iterator.next();
                OLog.b("OrangeConfig", "bind success, add fail", new Object[] {
                    "namespace", name
                });
            }
            // Because it follows the loop, finishBinding runs only after every failed namespace
            // has been sent.
            ConfigServiceManager.getService(serviceManager).finishBinding();
        }
        catch(Throwable e)
        {
            OLog.b("OrangeConfig", "init", e, new Object[0]);
            e.printStackTrace();
            return;
        }
        return;
    }
}
