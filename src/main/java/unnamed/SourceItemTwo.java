/*
 * Event source with fixed priority code 20011 whose getData returns null; the input is only
 * reachable through source.
 */
package unnamed;

public class SourceItemTwo implements EventSource {

    public AddBagInput source;

    public SourceItemTwo(AddBagInput input) {
        source = input;
    }

    @Override
    public int getPriority() {
        return 20011;
    }

    @Override
    public Object getData() {
        return null;
    }
}
