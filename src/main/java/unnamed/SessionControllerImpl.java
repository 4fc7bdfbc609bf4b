package unnamed;

import android.app.Activity;

public class SessionControllerImpl implements SessionController {

    /**
     * Reference to service holder
     * 
     * @see ServiceContainer
     */
    final ServiceContainer host;
    
    /**
     * Reference to LoginService instance
     */
    private LoginService service;

    /**
     * init must be called before release. Until then service is null and release does nothing.
     */
    public SessionControllerImpl(ServiceContainer host) {
        this.host = host;
    }

    /**
     * Set up the chat SDK and obtain the LoginService
     */
    public void init() {
        // set up the chat SDK with the app environment
        AtmLauncher.setup(AtmContext.getInstance());
        ChatNavigator.setActionHandler(new DetailActionHandler());
        // obtain a reference to LoginService instance
        this.service = BundleServiceHolder.getInstance().getService(LoginService.class);
    }

    @Override
    public int getState() {
        // simply get the number of unread message
        return AtmLauncher.getUnreadCount();
    }

    @Override
    public String getTitle() {
        // get the name text of current Chat session
        Entity entity = getCurrentEntity();
        // Gives "name:type" for the current session, or an empty string when there is none.
        return entity == null ? "" : entity.getName2() + ":" + entity.getTypeName(); //$NON-NLS-1$
    }

    @Override
    public long getDuration() {
        // get last message timestamp of current Chat session, in milliseconds
        Entity entity = getCurrentEntity();
        // Entity time is in seconds, e.g. 1500 becomes 1500000 ms. With no session the result is
        // 0.
        return entity == null ? 0L : entity.getTime() * 1000L;
    }
    /**
     * Retrieve current Chat session
     * 
     * @return current session entity instance, or null if not exists
     */
    private Entity getCurrentEntity() {
        Entity cur = null;
        try {
            // Any Throwable from the SDK is swallowed, so callers see it as no session.
            cur = AtmLauncher.getCurrentSession();
        } catch (Throwable ignored) {
            // just ignore it
        }
        return cur;
    }
    
    /**
     * Indicate if chat SDK is ready
     */
    @Override
    public boolean isReady() {
        return AtmLauncher.isChatReady();
    }
    
    /**
     * Log in through the LoginService when the chat SDK is not ready
     */
    @Override
    public void release() {
        // Logs in only when chat is not ready; ServiceCallback then performs the chat login.
        if (!AtmLauncher.isChatReady() && this.service != null) {
            // do login with the LoginService only if the session is not logged
            service.login(new ServiceCallback(this));
        }
    }

    @Override
    public void start(Activity activity, String nick) {
        AtmLauncher.openChat(activity, nick, nick);
    }

}
