/*
 * Event source with fixed priority code 29908 whose data is a ProgressInfo. That nested holder
 * bundles visibility and selection flags with texts and two URLs. Callers fill info directly, and
 * it stays null until set.
 */
package unnamed;

public class ProgressWrapper implements EventSource {

    public static class ProgressInfo {
        public boolean visible;

        public boolean selected;

        public String text;

        public String subText;

        public String linkUrl;

        public String iconUrl;
    }

    public ProgressInfo info;

    @Override
    public int getPriority() {
        return 29908;
    }

    @Override
    public Object getData() {
        return info;
    }
}
