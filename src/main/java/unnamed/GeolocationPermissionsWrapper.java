/*
 * Wraps a GeolocationPermissionsImpl delegate. toString shows the identity hash and the delegate,
 * and PromptCallback carries the origin, allow and retain answer.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class GeolocationPermissionsWrapper implements GeolocationPermissionsImpl {
    private GeolocationPermissionsImpl delegate;

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        return "GeolocationPermissions@" + this.hashCode() + "[" + this.delegate + "]";
    }

    public interface PromptCallback {
        void invoke(String origin, boolean allow, boolean retain);
    }
}
