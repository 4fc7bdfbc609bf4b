/*
 * Runnable that passes a conversation id to the IInetIO it was built with, for running on another
 * thread.
 */
package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.service.IInetIO;

import pnf.this_.object.does.not.Exist;

class ConversationIdRunnable implements Runnable {
    final String conversationId;
    final IInetIO inetIO;
    final ChannelCallbackManager callbackManager;
    
    ConversationIdRunnable(ChannelCallbackManager callbackManager, IInetIO inetIO, String conversationId)
    {
        this.callbackManager = callbackManager;
        this.inetIO = inetIO;
        this.conversationId = conversationId;
    }
    
    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // A null inetIO makes the run do nothing. A RemoteException is logged and not retried, and
        // the caller is not notified.
        if (this.inetIO != null) {
            try
            {
                this.inetIO.setCurrentConversationId(this.conversationId);
                return;
            }
            catch (RemoteException e)
            {
                CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
            }
        }
    }
}
