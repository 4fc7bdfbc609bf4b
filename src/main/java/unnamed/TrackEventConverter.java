/*
 * DetailModel uses this converter for trackEventParams. convert casts its argument to String, so
 * any non-String value throws ClassCastException.
 */
package unnamed;

class TrackEventConverter implements Converter {
    final DetailModel context;

    TrackEventConverter(final DetailModel context) {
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
