/*
 * Resolves a string for a key; callers pass a default value alongside.
 */
package unnamed;

public interface StringResolver2 {
    String resolve(String key, String defaultValue);
}
