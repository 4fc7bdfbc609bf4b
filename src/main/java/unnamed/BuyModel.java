package unnamed;

/**
 * <p>
 * 尝试购买封装数据类
 * </p>
 * 
 *
 */
public class BuyModel implements EventSource {

    /**
     * 返回事件优先级
     * 
     * @return 20002
     */
    @Override
    public int getPriority() {

        // Fixed value. The other sources use 20001, 20003, 20013, 20014 and 20020.
        return 20002;
    }

    /**
     * 组件初始化数据
     * 
     * @return
     */
    @Override
    public Object getData() {

        return null;
    }
}
