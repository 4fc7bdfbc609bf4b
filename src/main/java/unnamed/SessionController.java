package unnamed;

import android.app.Activity;

/**
 * Chat state for the UI. SessionControllerImpl backs it with AtmLauncher, where getState is the
 * unread count.
 */
public interface SessionController {
    
    /**
     * Chat button title
     */
    public String getTitle();
    
    /**
     * Time of the current chat session, in milliseconds
     */
    long getDuration();
    
    /**
     * Chat icon status
     */
    int getState();

    /**
     * Open a chat with the given nick
     */
    void start(Activity activity, String nick);

    /**
     * Indicate if chat SDK is ready
     */
    boolean isReady();

    /**
     * Log in through the LoginService when the chat SDK is not ready
     */
    void release();

}
