/*
 * Runnable queued by AppInitializer.init on a background executor; it sets up TLog first and then
 * the security guard.
 */
package unnamed;

final class DeferredInitTask implements Runnable {

    @Override
    public void run() {
        AppInitializer.initTLog();
        AppInitializer.initSecurityGuard();
    }
}
