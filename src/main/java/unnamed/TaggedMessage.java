/*
 * Event carrying a tag used for routing and any number of arguments, kept as the given varargs
 * array.
 */
package unnamed;

public class TaggedMessage implements Tagged {

    private String tag;
    private Object[] args;

    public TaggedMessage(String tag, Object... args) {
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
