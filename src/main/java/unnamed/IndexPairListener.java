/*
 * Receives a pair of ints in a single callback.
 */
package unnamed;

public interface IndexPairListener {
    void onIndexPair(int first, int second);
}
