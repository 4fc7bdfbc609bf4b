/*
 * Runnable that retries failed requests for one namespace. The namespace that ConfigDefaults
 * reports as the default goes to retryDefaultRequests, and any other name goes to retryRequest for
 * that name.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RetryFailRequestsTask implements Runnable {
    final String name;
    final ConfigManager configManager;
    
    RetryFailRequestsTask(ConfigManager configmanager, String s)
    {
        configManager = configmanager;
        name = s;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        OLog.b("ConfigCenter", "retryFailRequests", new Object[] {
            "name", name
        });
        // The match uses String.equals, so it is exact and case-sensitive.
        if (ConfigDefaults.getDefaultNamespace().equals(name))
        {
            ConfigManager.retryDefaultRequests(configManager);
            return;
        } else
        {
            ConfigManager.retryRequest(configManager, name);
            return;
        }
    }
}
