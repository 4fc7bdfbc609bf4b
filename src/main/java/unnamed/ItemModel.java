/*
 * An event source with fixed priority 20003 whose getData always returns null.
 */
package unnamed;

/**
 * 商品
 * <p>
 * 
 *
 */
public class ItemModel implements EventSource {

    /**
     * 返回事件优先级
     * 
     * @return 20003
     */
    @Override
    public int getPriority() {

        return 20003;
    }

    @Override
    public Object getData() {

        return null;
    }
}
