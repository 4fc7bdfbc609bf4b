/*
 * Process-wide singleton that prepares the IM channel, tracks a service-ready flag, keeps a stack
 * of open chat activities and listens for network changes. initialize creates the instance and an
 * ImSessionManager. The constructor registers a ServiceConnectHandler; on connection, that handler
 * sets ready, notifies and clears the queued ChangeListeners, and may call autoLogin. destroy
 * tears this down and can optionally keep the bound service. Static accessors use the class
 * monitor, while listener access uses the instance's lock object, which ServiceConnectHandler also
 * takes.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.icbu.openatm.activity.AtmBaseActivity;
import com.alibaba.icbu.openatm.activity.AtmPageType;
import com.alibaba.icbu.openatm.framework.IOnNetworkChanged;
import com.alibaba.mobileim.channel.IMChannel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

import pnf.this_.object.does.not.Exist;

public class AtmContext2 implements IOnNetworkChanged
{

    static final String logTag = AtmContext2.class.getSimpleName();

    public static int counter = 0;

    private static boolean ready = false;
    private static AtmContext2 instance;
    private static ImSessionManager sessionContext;
    /**
     * Monitor shared with ServiceConnectHandler, so adding or clearing listeners cannot interleave
     * with the connect callback that iterates them.
     */
    final Object lock = new Object();
    /**
     * Listeners waiting for the service to connect. ServiceConnectHandler.onFinish calls each one
     * and then empties the set, so a registration is notified at most once.
     */
    Set<ChangeListener> listeners = Collections.synchronizedSet(new HashSet<ChangeListener>());
    private SimpleListener connectListener;
    /**
     * Ordered oldest to newest, and the last element is treated as the top activity.
     */
    private Stack<AtmBaseActivity> activityStack = new Stack<AtmBaseActivity>();

    /**
     * Private, so it is reached only through initialize. A failure while preparing or binding the
     * channel is caught and sent to the debug logger when one exists. The network listener is
     * still registered and the object is still built even if the service did not start.
     */
    private AtmContext2()
    {
        // Cleared here; initialize sets it right after construction returns.
        sessionContext = null;
        try
        {
            IMChannel.prepare(AppEnv.getApplication(), AtmConfig.envType, AtmConfig.appId, AtmConfig.channelName);
            connectListener = new ServiceConnectHandler(this);
            IMChannel.addServiceConnectListener(connectListener);

            // Readiness is not set here; it is reported later through connectListener's callbacks.
            IMChannel.getInstance().bindInetService(1);
        }
        catch (Throwable e)
        {
            Logger4 lg = AppEnv.getConfig();
            if (lg != null)
            {
                lg.debug("atm", e.toString());
            }
        }

        NetworkMonitor2.getInstance().addListener(this);
        AtmLog.logDebug(logTag, "do atmContext init!");
    }

    public void addListener(ChangeListener field)
    {
        synchronized (lock)
        {
            listeners.add(field);
        }
    }

    public void clearListeners()
    {
        synchronized (lock)
        {
            listeners.clear();
        }
    }

    /**
     * Shares the class monitor with setReady and the other synchronized static methods.
     */
    public synchronized static boolean isReady()
    {
        return ready;
    }

    public synchronized static void setReady(boolean ready_)
    {
        AtmContext2.ready = ready_;
    }

    /**
     * Not synchronized, unlike the other static accessors. Returns null before initialize and
     * after destroy.
     */
    public static ImSessionManager getSessionContext()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return sessionContext;
    }

    /**
     * Each part is created only if missing, so repeated calls are harmless. After destroy(true),
     * which keeps the instance but nulls the session manager, another call rebuilds only the
     * ImSessionManager.
     */
    public synchronized static void initialize()
    {
        if (instance == null)
        {
            instance = new AtmContext2();
        }
        if (sessionContext == null)
        {
            sessionContext = new ImSessionManager();
        }
    }

    public synchronized static AtmContext2 getInstance()
    {
        return instance;
    }

    /**
     * Always cancels sessions, stops online status, drops the session manager, and finishes
     * activities and clears listeners on an existing instance. When keepService is true or there
     * is no instance, the service stays bound and only tribe message statics are cleared.
     * Otherwise it unregisters both listeners, nulls the instance, unbinds and stops the service,
     * and shuts down proxy workers.
     */
    public synchronized static void destroy(boolean keepService)
    {
        // Runs before sessionContext is nulled, because cancelSessions reaches the manager through
        // getSessionContext.
        cancelSessions();
        OnlineStatusManager.getInstance().stop();

        sessionContext = null;
        if (instance != null)
        {
            instance.finishAllActivities();
            instance.clearListeners();
        }
        if (!keepService && instance != null)
        {

            NetworkMonitor2.getInstance().removeListener(instance);
            if (instance.connectListener != null)
            {
                IMChannel.removeServiceConnectListener(instance.connectListener);
            }
            // From here getInstance returns null, and a later initialize builds a fresh instance
            // that prepares the channel again.
            instance = null;

            IMChannel.getInstance().unbindInetService();
            IMChannel.getInstance().stopWxInetService();
            ProxyWorker.shutdownAll();

            AtmLog.logDebug(logTag, "do atmContext destroy!");
        }
        else
        {
            TribeMessageManager.clearStatic();
        }
    }

    /**
     * Marks the session listener as cancelled if one exists, then calls reconnect(true). Does
     * nothing when no session manager exists.
     */
    public static void cancelSessions()
    {
        Exist.b(Exist.a() ? 1 : 0);
        ImSessionManager session = getSessionContext();
        if (session != null)
        {
            if (session.getSessionListener() != null)
            {
                session.getSessionListener().cancelled = true;
            }
            session.reconnect(true);
        }
    }

    /**
     * Called by ServiceConnectHandler after connection when auto-login is enabled. It logs in in
     * the background only if the app is enabled, the account id has text, and the store records
     * that account as last online.
     */
    final void autoLogin()
    {
        Exist.b(Exist.a() ? 1 : 0);
        if (!AppEnv.isEnabled())
        {
            AtmLog.logDebug(logTag, "app is logout,cannot do atm login!");
            return;
        }
        String me = AppEnv.getAccountId();
        if (StringUtils3.hasText(me) && AtmSessionStore.getInstance().getAtmOnlineLast(me))
        {
            AtmLog.logDebug(logTag, "app is login,do atm login!");

            getSessionContext().backstageLogin(me, null);
        }
    }

    public AtmBaseActivity getTopActivity()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns null on an empty stack instead of letting lastElement throw.
        return activityStack.size() > 0 ? activityStack.lastElement() : null;
    }

    public void pushActivity(AtmBaseActivity taskView)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Removing first keeps each activity in the stack at most once and moves a re-pushed one
        // to the top.
        this.activityStack.remove(taskView);
        this.activityStack.push(taskView);
    }

    public void removeActivity(AtmBaseActivity taskView)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activityStack.remove(taskView);
    }

    /**
     * Scans from the bottom of the stack, so when several talking pages exist the oldest is
     * returned. The cast relies on pages of this type implementing Labeled.
     */
    public AtmPageType.Labeled getTalkingActivity()
    {
        Exist.b(Exist.a() ? 1 : 0);
        for (AtmBaseActivity activity : this.activityStack)
        {
            if (AtmPageType.atm_talking.equals(activity.getPageType()))
            {
                return (AtmPageType.Labeled) activity;
            }
        }

        return null;
    }

    /**
     * Only the first activity of that type from the bottom is checked. If that one is finishing,
     * the result is false even when a later one of the same type is open. A null page type gives
     * false.
     */
    public boolean isPageOpen(AtmPageType pageType)
    {
        Exist.b(Exist.a() ? 1 : 0);
        boolean isOpen = false;
        if (pageType != null)
        {
            for (AtmBaseActivity taskView : activityStack)
            {
                if (pageType.equals(taskView.getPageType()))
                {
                    isOpen = !taskView.isFinishing();
                    break;
                }
            }
        }
        return isOpen;
    }

    /**
     * Finishes every activity of the type that is not already finishing. The entries stay in the
     * stack; removeActivity is what takes them out.
     */
    public void finishPage(AtmPageType pageType)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if (pageType != null)
        {
            Iterator<AtmBaseActivity> iter = activityStack.listIterator();
            while (iter.hasNext())
            {
                AtmBaseActivity taskView = iter.next();
                if (pageType.equals(taskView.getPageType()))
                {
                    if (!taskView.isFinishing())
                    {
                        taskView.finish();
                    }
                }
            }
        }
    }

    /**
     * Finishes every stacked activity not already finishing. As with finishPage, the entries
     * remain until removeActivity is called.
     */
    public void finishAllActivities()
    {
        Exist.b(Exist.a() ? 1 : 0);
        for (AtmBaseActivity taskView : activityStack)
        {
            if (!taskView.isFinishing())
            {
                taskView.finish();
            }
        }
    }

    /**
     * Uses the top activity as the context for LocalBroadcastManager. With an empty stack the
     * intent is dropped silently.
     */
    public void sendBroadcast2(Intent intent)
    {
        Exist.b(Exist.a() ? 1 : 0);
        AtmBaseActivity taskView = getTopActivity();
        if (taskView != null)
        {
            LocalBroadcastManager.getInstance(taskView).sendBroadcast(intent);
        }
    }

}
