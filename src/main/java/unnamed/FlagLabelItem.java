/*
 * Event source with fixed priority code 20906 whose data is the FlagLabel passed in.
 */
package unnamed;

public class FlagLabelItem implements EventSource {

    public FlagLabel flagLabel;

    public FlagLabelItem(FlagLabel flagLabel) {
        this.flagLabel = flagLabel;
    }

    @Override
    public int getPriority() {
        return 20906;
    }

    @Override
    public Object getData() {
        return flagLabel;
    }
}
