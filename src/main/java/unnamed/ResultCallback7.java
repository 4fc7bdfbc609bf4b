/*
 * Single-method completion callback. AccountProfileCallback and ContactProfileCallback2 call it
 * with null after storing their data.
 */
package unnamed;

public interface ResultCallback7 {
  void onResult(Object result);
}
