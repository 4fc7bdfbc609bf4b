/*
 * Plain holder pairing a text with a flag, both set by the constructor.
 */
package unnamed;

public class TextFlag {

    public String text;

    public boolean flagged;

    public TextFlag(String text, boolean status) {
        this.text = text;
        this.flagged = status;
    }
}
