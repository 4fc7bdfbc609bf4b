/*
 * Minimal ListItem carrying one text label; getKind returns 0 and getValue returns null.
 */
package unnamed;

public class RawMsgItem implements ListItem {

    private String text;

    @Override
    public String getValue() {
        return null;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public String getLabel() {
        return text;
    }
}
