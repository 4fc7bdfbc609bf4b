/*
 * Runnable that logs an account in through the IInetIO found for it. Every failure path reports to
 * the login listener where one exists: -4 when no IInetIO is found, and -6 on a remote error or a
 * NullPointerException.
 */
package unnamed;

import android.os.RemoteException;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.LoginParam;
import com.alibaba.mobileim.channel.service.IEgoAccount;
import com.alibaba.mobileim.channel.service.IInetIO;

import pnf.this_.object.does.not.Exist;

class LoginRunnable implements Runnable {
    final IEgoAccount account;
    final LoginParam loginParam;
    final ChannelCallbackManager callbackManager;
    
    LoginRunnable(ChannelCallbackManager callbackManager, IEgoAccount account, LoginParam loginParam)
    {
        this.callbackManager = callbackManager;
        this.account = account;
        this.loginParam = loginParam;
    }
    
    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        try
        {
            // Looks up the IInetIO by the account's id at index 0, while failures report the id
            // for IMChannel.sAppId.
            IInetIO inetIO = this.callbackManager.getInetIO(this.account.getAccount(0));
            if (inetIO != null)
            {
                inetIO.login(this.account, this.loginParam);
                return;
            }
            // With no IInetIO and no listener, the run ends silently.
            if (this.loginParam.getListener() != null) {
                this.loginParam.getListener().loginFail(this.account.getAccount(IMChannel.sAppId), -4, null, null, null);
                return;
            }
        }
        catch (RemoteException e)
        {
            // A RemoteException is also sent as a chat event, and any error from the listener
            // itself is swallowed.
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
            StatUtils.commitChatEvent("WxLogin", "WXServiceProxy login RemoteException");
            try
            {
                if (this.loginParam.getListener() != null) {
                    this.loginParam.getListener().loginFail(this.account.getAccount(IMChannel.sAppId), -6, null, null, null);
                }
            }
            catch (Exception ignored)
            {
            }
        }
        catch (NullPointerException e)
        {
            // A null listener or null account here ends up in this handler. The event text stays
            // "no listener." unless the loginFail call succeeds, which sets it to "NPE".
            CrashReporter.logWarnException(ChannelCallbackManager.getTag(), e);
            String str = "no listener.";
            try
            {
                this.loginParam.getListener().loginFail(this.account.getAccount(IMChannel.sAppId), -6, null, null, null);
                str = "NPE";
            }
            catch (Exception ignored)
            {
            }
            StatUtils.commitEvent(24215, "WxLogin", "WXServiceProxy login," + str);
        }
    }
}
