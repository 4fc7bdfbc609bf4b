/*
 * Single-method callback signalling that an operation finished, with no result passed.
 */
package unnamed;

public interface Callback2 {
    void onComplete();
}
