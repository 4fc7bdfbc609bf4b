package unnamed;

/**
 * The geolocation permissions type that GeolocationPermissionsWrapper implements and wraps; it has
 * no members.
 */
public interface GeolocationPermissionsImpl {
}
