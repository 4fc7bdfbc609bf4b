/*
 * Callback that receives the namespace whose configuration was updated.
 */
package unnamed;

public abstract interface ConfigUpdateListener2 {
     void onConfigUpdate(String namespace);
}
