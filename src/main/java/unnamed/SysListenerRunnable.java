/*
 * Runnable that registers a system listener of a given type on an IInetIO, for running on another
 * thread.
 */
package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.service.IInetIO;
import com.alibaba.mobileim.channel.service.IWXSysListener;

import pnf.this_.object.does.not.Exist;

class SysListenerRunnable implements Runnable {
    final int type;
    final IInetIO inetIO;
    final IWXSysListener sysListener;
    final ChannelCallbackManager callbackManager;
    
    SysListenerRunnable(ChannelCallbackManager callbackManager, IInetIO inetIO, IWXSysListener sysListener, int type)
    {
        this.callbackManager = callbackManager;
        this.inetIO = inetIO;
        this.sysListener = sysListener;
        this.type = type;
    }
    
    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            // A null inetIO skips registration without error. A RemoteException is only logged, so
            // the caller never learns whether registration happened.
            if (this.inetIO != null) {
                this.inetIO.addWXSysListener(this.sysListener, this.type);
            }
            return;
        }
        catch (RemoteException e)
        {
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
        }
    }
}
