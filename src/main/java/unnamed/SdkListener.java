/*
 * Marker interface with no methods for SDK listeners.
 */
package unnamed;

public interface SdkListener {
}
