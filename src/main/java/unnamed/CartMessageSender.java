package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The cart screen's message line: the list's holders and views send their clicks and checks as
 * messages, and CartFragment (the callback) handles them on the looper's thread.
 */
public class CartMessageSender extends Handler
{
    public CartMessageSender(Looper looper, Handler.Callback callback)
    {
        super(looper, callback);
    }

    /** Drops the messages still queued, once the screen is gone. */
    public void release()
    {
        removeCallbacksAndMessages(null);
    }
}
