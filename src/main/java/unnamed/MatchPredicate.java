/*
 * Tests whether a key matches against the given detail data.
 */
package unnamed;

public interface MatchPredicate {
    boolean matches(String key, DetailData context);
}
