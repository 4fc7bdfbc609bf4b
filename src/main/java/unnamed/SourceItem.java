/*
 * Event source with fixed priority code 29907 whose data is the SourceData passed in.
 */
package unnamed;

/**
 * data source item.
 *
 */
public class SourceItem implements EventSource {

    private SourceData source;

    public SourceItem(SourceData data) {
        source = data;
    }

    @Override
    public int getPriority() {
        return 29907;
    }

    @Override
    public Object getData() {
        return source;
    }
}
