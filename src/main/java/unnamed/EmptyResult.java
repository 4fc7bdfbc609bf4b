/*
 * Event type that adds nothing to ImageEvent beyond passing the request to its constructor.
 */
package unnamed;

public class EmptyResult extends ImageEvent {

    public EmptyResult(Request2 r) {
        super(r);
    }

}
