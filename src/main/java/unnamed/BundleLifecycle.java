/*
 * Bundle lifecycle: configure decides whether the bundle is kept, then start and stop.
 */
package unnamed;

import java.util.Map;

public interface BundleLifecycle {
    void stop();
    boolean configure(Map<String, String> props);
    void start();
}
