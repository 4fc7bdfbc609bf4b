/*
 * Connection listener that AtmContext2 registers. onCode clears the ready flag. onFinish sets the
 * flag, notifies and then clears the waiting ChangeListeners, and triggers auto-login when the
 * config allows it.
 */
package unnamed;

class ServiceConnectHandler implements SimpleListener
{

    final AtmContext2 owner;

    ServiceConnectHandler(AtmContext2 atm)
    {
            owner = atm;
    }

    @Override
    public void onCode(int code)
    {
        // Takes the owner's lock, the same monitor that addListener and clearListeners use.
        synchronized (owner.lock)
        {
            AtmContext2.setReady(false);
        }
    }

    @Override
    public void onFinish()
    {
        synchronized (owner.lock)
        {
            try
            {
                AtmContext2.setReady(true);

                // Iterating under owner.lock keeps addListener from changing the set during the
                // loop.
                for (ChangeListener listener : owner.listeners)
                {
                    if (listener != null)
                    {
                        listener.onConnected();
                    }
                }

                // Clearing after notification makes each registration one-shot.
                owner.listeners.clear();

                if (AppEnv.getAtmConfig().isAutoLoginEnabled())
                {
                    owner.autoLogin();
                }
            }
            catch (Exception e)
            {
                // An exception from a listener or from auto-login is logged and swallowed. Ready
                // is already true at that point, and any listeners after a failing one are skipped
                // and left in the set.
                AtmLog.logError(AtmContext2.logTag, "error when onServiceConnected", e);
            }
        }
    }
}
