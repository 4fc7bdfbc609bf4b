/*
 * Process-wide entry point for reading configuration and registering change listeners. init stores
 * the application context, and init and registerListener both push their work onto the shared
 * two-thread pool. Reads, unregistration and the foreground and background notices call
 * ConfigManager directly on the caller's thread. Each path that reaches ConfigManager catches and
 * logs any Throwable, so failures never reach the caller, and getConfig then falls back to the
 * default value.
 */
package unnamed;

import android.content.Context;

import com.taobao.orange.util.OLog;

import pnf.this_.object.does.not.Exist;

/**
 * 配置中心入口API
 */
public class OrangeConfig {

    /**
     * The volatile modifier is needed for the double-checked locking in getInstance, so no thread
     * can see a partly built instance.
     */
    private static volatile OrangeConfig instance;
    private static Context context;

    public static OrangeConfig getInstance() {
        if(instance == null) {
            synchronized(OrangeConfig.class) {
                if(instance == null) {
                    instance = new OrangeConfig();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化
     *
     * @param _ctx 上下文
     */
    public void init(Context _ctx) {
        Exist.b(Exist.a() ? 1 : 0);
        if(_ctx == null) {
        	OLog.d("OrangeConfig", "init context null");
            return;
        } else {
            // Only the application context is kept in the static field, while the init task still
            // receives the context as it was passed in.
            context = _ctx.getApplicationContext();
            OrangeThreadPoolFactory.execute(new OrangeConfigInitTask(this, _ctx));
            return;
        }
    }

    /**
     * 向配置中心注册配置变化监听器
     *
     * @param groupnames 命名空间数组
     * @param listener   变化监听器
     */
    public void registerListener(String groupnames[], ConfigChangeListener listener) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or empty array is only logged. When the array is not empty, only its first name
        // is logged, but the whole array goes to the task.
        if(groupnames != null && groupnames.length != 0) {
        	OLog.b("OrangeConfig", "registerListener", new Object[]{"groupnames", groupnames[0]});
            // The pool has two threads, so this task can run at the same time as a pending init
            // task instead of strictly after it.
            OrangeThreadPoolFactory.execute(new RegisterGroupListenerTask(this, listener, groupnames));
        } else{
        	OLog.b("OrangeConfig", "registerListener groups null");
        }
    }

    /**
     * 取消向配置中心注册对应命名空间的变化监听器
     *
     * @param groupnames 命名空间数组
     */
    public void unregisterListener(String groupnames[]) {
        Exist.b(Exist.a() ? 1 : 0);
    	try {
    		ConfigManager.getInstance().unregisterListener(groupnames);
    	} catch (Throwable e) {
    		OLog.b("OrangeConfig", "unregisterListener", e, new Object[0]);
    		e.printStackTrace();
    	}
    }

    /**
     * 获取命名空间下的配置
     *
     * @param groupname 命名空间
     * @param key	取值key
     * @param defVal	默认取值
     */
    public String getConfig(String groupname, String key, String defVal) {
        Exist.b(Exist.a() ? 1 : 0);
        // Because the result starts as defVal, a lookup that throws still returns the caller's
        // default.
        String configCenterValue = defVal;
        try {
            configCenterValue = ConfigManager.getInstance().getConfig(groupname, key, defVal);
        } catch (Throwable e) {
            OLog.b("OrangeConfig", "getConfig", e, new Object[0]);
            e.printStackTrace();
        }

        return configCenterValue;
    }

    public void enterForeground() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            ConfigManager.getInstance().enterForeground();
        } catch (Throwable e) {
            OLog.b("OrangeConfig", "enterForeground", e, new Object[0]);
            e.printStackTrace();
        }
    }

    public void enterBackground() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            ConfigManager.getInstance().enterBackground();
        } catch (Throwable e) {
            OLog.b("OrangeConfig", "enterBackground", e, new Object[0]);
            e.printStackTrace();
        }
    }
}
