/*
 * Declares a source of two strings, read through getName and getValue.
 */
package unnamed;

public interface UrlSource {
    String getName();
    String getValue();
}
