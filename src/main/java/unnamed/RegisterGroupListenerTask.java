/*
 * Runnable that wraps the caller's ConfigChangeListener in a ChangeListenerAdapter and registers
 * it with ConfigManager for the given group names, away from the caller's thread. Any Throwable,
 * including one from building the adapter, is logged and dropped, so the code that queued the task
 * never learns that registration failed.
 */
package unnamed;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class RegisterGroupListenerTask implements Runnable {
    final String groupNames[];
    final OrangeConfig orangeConfig;
    final ConfigChangeListener listener;

    RegisterGroupListenerTask(OrangeConfig orangeconfig, ConfigChangeListener configchangelistener, String as[])
    {
        orangeConfig = orangeconfig;
        listener = configchangelistener;
        groupNames = as;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            ChangeListenerAdapter changelisteneradapter = new ChangeListenerAdapter(listener);
            ConfigManager.getInstance().registerListener(groupNames, changelisteneradapter);
        }
        catch (Throwable throwable)
        {
            OLog.b("OrangeConfig", "registerListener", throwable, new Object[0]);
            throwable.printStackTrace();
        }
        return;
    }
}
