/*
 * Holder whose constructor takes an SDK context but keeps nothing from it.
 */
package unnamed;

public class ComponentHolder {
    public ComponentHolder(SdkContext context) {
    }
}
