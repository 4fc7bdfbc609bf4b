/*
 * Plain message holding an enabled flag, a title and a URL, reported at a fixed priority of 2.
 */
package unnamed;

public class DataMessage implements Prioritized {
    public boolean enabled;
    public String title;
    public String url;

    @Override
    public int getPriority() {
        return 2;
    }
}
