/*
 * Sets up the config center once activities start. The first onStarted schedules a background
 * ConfigInitTask that calls initConfigCenter. On its first successful pass, that method registers
 * AdConfigObserver and every observer added through addObserver2 with the ConfigContainerAdapter,
 * then initializes the container with the fixed namespace list. initScheduled is set here and
 * cleared by the task when it finishes, so an onStarted after a finished run schedules
 * initialization again, while firstInit keeps observer registration to a single pass.
 */
package unnamed;

import android.app.Activity;
import android.taobao.util.TaoLog;

import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.util.ArrayList;
import java.util.Observer;

public class ConfigCenterLifecycleObserver implements PanguApplication.ActivityLifecycleListener
{
    /**
     * Observers in this list are registered only during the first initConfigCenter pass, so
     * addObserver2 must be called before that to have any effect.
     */
    private ArrayList<Observer> observers = new ArrayList<Observer>();

    /**
     * Package-private so ConfigInitTask can clear it in its finally block when a run ends.
     */
    boolean initScheduled = false;

    private boolean firstInit = true;

    private String[] configNamespaces = new String[] { "client_wswitch_12278902", "ad_wakeup_config",
            "windvane_android", "windvane_android_domains", "windvane_auth_android",
            "calendar_android", "passivelocation4android", "shop_search_sort", "home_switch",
            "weitao_xcm_red_point", "login4android","mtop_monitor_config" };

    public void addObserver2(Observer observer)
    {
        if (observer != null)
            observers.add(observer);
    }

    final void initConfigCenter()
    {
        try
        {
            if (this.firstInit)
            {
                ConfigContainerAdapter.getInstance().addObserver(new AdConfigObserver());
                for (Observer observer : observers)
                {
                    ConfigContainerAdapter.getInstance().addObserver(observer);
                }
                // Cleared only after every observer is registered; if registration throws, the
                // flag stays true and the next run registers again.
                this.firstInit = false;
            }

            // Runs on every pass, including the repeats scheduled by later onStarted calls.
            ConfigContainerAdapter.getInstance().initialize(configNamespaces);

        }
        catch (Exception e)
        {
            TaoLog.Loge("ConfigCenterLifecycleObserver", "[initConfigCenterSdk]initConfigCenterSdk error ---" + e.getMessage());
        }
    }

    @Override
    public void onCreated(Activity activity)
    {
    }

    @Override
    public void onStarted(Activity activity)
    {
        // While a run is pending the flag blocks duplicate submissions; it is set again here even
        // when a task is already queued.
        if (!initScheduled)
        {
            BackgroundTaskRunner.submit(new ConfigInitTask(this, "initConfigCenterStart"));
        }
        initScheduled = true;
    }

    @Override
    public void onStopped(Activity activity)
    {
    }

    @Override
    public void onDestroyed(Activity activity)
    {
    }
}
