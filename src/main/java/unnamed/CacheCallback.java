/*
 * Callback contract that adds a readiness check and per-key result delivery to BaseCallback.
 */
package unnamed;

public interface CacheCallback extends BaseCallback {
    boolean isReady();

    void onResult(Object key, Object result);
}
