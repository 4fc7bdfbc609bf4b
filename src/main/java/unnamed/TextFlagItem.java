/*
 * Event source with fixed priority code 20304 whose data is the TextFlag passed in.
 */
package unnamed;

public class TextFlagItem implements EventSource {

    public TextFlag textFlag;

    public TextFlagItem(TextFlag textFlag) {
        this.textFlag = textFlag;
    }

    @Override
    public int getPriority() {
        return 20304;
    }

    @Override
    public Object getData() {
        return textFlag;
    }
}
