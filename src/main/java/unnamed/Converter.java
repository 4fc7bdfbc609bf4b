/*
 * Generic contract that turns any source object into a value of type T.
 */
package unnamed;

public interface Converter<T> {
    T convert(Object source);
}
