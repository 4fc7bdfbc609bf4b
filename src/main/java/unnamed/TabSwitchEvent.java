/*
 * Event asking for a tab switch. It carries the index, whether the switch is silent, and an extra
 * value that defaults to 0. HomeNavigatorImpl sends silent false from selectTab and true from
 * selectTabSilently, and the priority is fixed at 2.
 */
package unnamed;

public class TabSwitchEvent implements Prioritized {

    private final int index;
    private final boolean silent;
    private final int extra;

    public TabSwitchEvent(int index, boolean silent) {
        this(index, silent, 0);
    }

    public TabSwitchEvent(int index, boolean silent, int extra) {
        super();
        this.index = index;
        this.silent = silent;
        this.extra = extra;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    public boolean isSilent() {
        return silent;
    }

    public int getExtra() {
        return extra;
    }

    public int getIndex() {
        return index;
    }
}
