package unnamed;

/**
 * The base of CacheCallback; it adds no members of its own.
 */
public interface BaseCallback {
}
