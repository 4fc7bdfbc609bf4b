/*
 * Builds bundles from configuration maps and drives their lifecycle. submitBundles creates and
 * configures each one on the calling thread, then queues run on the executor to start them, and
 * stopAll stops and clears them. All three hold the bundle list's monitor while touching it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class BundleManager implements Runnable {
    private final List<BundleLifecycle> bundles = new ArrayList<>(0);
    private final ServiceRegistry hub = new ServiceRegistry();
    private final RouteRegistry scheduler = new RouteRegistry();
    private final EventBus2 loader;
    private final ExecutorService executor;
    private final BundleFactory factory;

    public BundleManager(ExecutorService executor, BundleFactory bundleFactory) {
        this.loader = new EventBus2(executor);
        this.executor = executor;
        this.factory = new BundleFactoryChain(bundleFactory);
    }

    public void submitBundles(List<Map<String, String>> configs) {
        synchronized(this.bundles) {
            for (Map<String, String> props : configs) {
                BundleLifecycle bundle = this.factory.createBundle(props.get("bundle-type"), this);
                // A bundle whose configure returns false is dropped and never started.
                if (!bundle.configure(props)) {
                    continue;
                }
                this.bundles.add(bundle);
            }
        }
        this.scheduler.sortHandlers();
        this.executor.execute(this);
    }

    public void stopAll() {
        synchronized(this.bundles) {
            for (BundleLifecycle bundle : this.bundles) {
                bundle.stop();
            }
            this.bundles.clear();
        }
    }

    public EventBus2 getLoader() {
        return this.loader;
    }

    public RouteRegistry getScheduler() {
        return this.scheduler;
    }

    public ServiceRegistry getHub() {
        return this.hub;
    }

    @Override public void run() {
        // Starts every bundle in the list when run executes, including ones added by earlier
        // submits; if stopAll ran first, the list is empty and nothing starts.
        synchronized(this.bundles) {
            for (BundleLifecycle bundle : this.bundles) {
                bundle.start();
            }
        }
    }
}
