/*
 * Event carrying a tab index with a fixed priority of 2, the same priority that TabSwitchEvent
 * reports.
 */
package unnamed;

public class TabIndexEvent implements Prioritized {

    private final int index;

    public TabIndexEvent(int index) {
        this.index = index;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    public int getIndex() {
        return index;
    }

}
