/*
 * Read-only view of a user's status, an int filled by StatusPacker.
 */
package unnamed;

public interface StatusInfo {
    int getStatus();
}
