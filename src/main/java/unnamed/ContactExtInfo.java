/*
 * Read-only name and content of one extra contact profile item.
 */
package unnamed;

public interface ContactExtInfo {
    String getName();

    String getContent();
}
