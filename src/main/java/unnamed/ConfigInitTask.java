/*
 * Background task that runs the owner's config-center initialization and, in a finally block,
 * clears owner.initScheduled so a later onStarted can schedule another run even after a failure.
 */
package unnamed;

class ConfigInitTask extends BackgroundTaskRunner.NamedTask
{
    final ConfigCenterLifecycleObserver owner;

    ConfigInitTask(ConfigCenterLifecycleObserver owner, String name)
    {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            this.owner.initConfigCenter();
        }
        finally
        {
            this.owner.initScheduled = false;
        }
    }
}
