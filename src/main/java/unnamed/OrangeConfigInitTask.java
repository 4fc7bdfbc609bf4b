/*
 * Runnable that calls ConfigManager's init with the given context on a pool thread. Any Throwable
 * from init is logged and printed rather than escaping the worker.
 */
package unnamed;

import android.content.Context;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

class OrangeConfigInitTask implements Runnable {
    final OrangeConfig orangeConfig;
    final Context context;
    
    OrangeConfigInitTask(OrangeConfig orangeconfig, Context context)
    {
        orangeConfig = orangeconfig;
        this.context = context;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            ConfigManager.getInstance().init(context);
        }
        catch (Throwable throwable)
        {
            OLog.b("OrangeConfig", "init", throwable, new Object[0]);
            throwable.printStackTrace();
        }
        
    }
}
