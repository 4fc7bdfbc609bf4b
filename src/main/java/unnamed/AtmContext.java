/*
 * Supplies the chat SDK with its runtime environment through a lazily created singleton. The
 * application and top activity come from app-wide holders, while the app key and debug flag are
 * read from the LoginService looked up at construction. The user id stays null until setUserId is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.alibaba.icbu.openatm.framework.IAtmConfig;

public class AtmContext implements SdkEnvironment {

    private CuntaoAtmConfig config = new CuntaoAtmConfig();
    
    private String userId;
    
    static class InstanceHolder {
        /**
         * The instance is built the first time getInstance touches the holder class, and class
         * initialization makes that creation thread-safe.
         */
        private static AtmContext instance = new AtmContext();
    }
    
    public static AtmContext getInstance() {
        return InstanceHolder.instance;
    }
    
    
    /**
     * This is resolved once, when the singleton is built, so BundleServiceHolder.init must have
     * run first; otherwise getInstance returns null and this line throws.
     */
    private LoginService service = BundleServiceHolder
            .getInstance().getService(LoginService.class);
    
    private AtmContext() {
    }
    
    @Override
    public Application getApplication() {
        return AppInitializer.getApplication();
    }

    @Override
    public Activity getActivity() {
        return ActivityStack.getTopActivity();
    }

    @Override
    public String getAppKey() {
        return service.getNick();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public Logger4 getLogger() {
        return new LogAdapter();
    }

    @Override
    public Tracker getTracker() {
        return PageTracker.getInstance();
    }

    @Override
    public IAtmConfig getConfig() {
        return config;
    }

    @Override
    public EventDispatcher3 getNotifier() {
        return new AtmEventForwarder();
    }

    @Override
    public boolean isDebuggable() {
        return service.isSessionValid();
    }

    @Override
    public MessageFilter getMessageFilter() {
        return null;
    }
    

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
