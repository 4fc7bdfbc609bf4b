/*
 * Converter used by TrackInfo that resolves each value against the context's JSON and returns it
 * as a String.
 */
package unnamed;

class TrackParamConverter implements Converter {
    final TrackInfo owner;
    final DetailData context;

    TrackParamConverter(TrackInfo owner, DetailData context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object convert(Object input) {
        return resolve(input);
    }

    public String resolve(Object o) {
        Object result = JsonResolver.resolveValues(context.json, o);
        // A non-String result throws ClassCastException, and a null context throws
        // NullPointerException one line earlier.
        return (String) result;
    }
}
