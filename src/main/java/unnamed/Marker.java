package unnamed;

/**
 * A type with no members; EmptyMarker implements it.
 */
public interface Marker {
}
