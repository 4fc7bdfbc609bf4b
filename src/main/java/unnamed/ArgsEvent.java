package unnamed;

/**
 * An EventBus event under a tag that carries its arguments in order; the purchase holders send
 * (component, clicked view, holder).
 */
public class ArgsEvent implements Tagged {

    private final String tag;
    private final Object[] args;

    public ArgsEvent(String tag, Object... args) {
        this.tag = tag;
        this.args = args;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public Object[] getArgs() {
        return args;
    }
}
