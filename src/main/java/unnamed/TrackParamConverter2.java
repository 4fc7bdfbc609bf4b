/*
 * DetailModel uses this converter for trackParams. Each argument is cast to String, and a
 * non-String value throws ClassCastException.
 */
package unnamed;

class TrackParamConverter2 implements Converter {
    final DetailModel context;

    TrackParamConverter2(final DetailModel context) {
        this.context = context;
    }

    @Override
    public Object convert(final Object o) {
        return this.asString(o);
    }

    public String asString(final Object o) {
        return (String) o;
    }
}
