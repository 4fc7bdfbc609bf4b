/*
 * An event source with fixed priority 20014 that carries a ClickTrackInfo. getData returns that
 * object unchanged, which is null if the model was built with null.
 */
package unnamed;

/**
 * <p>
 * 包裹类
 * </p>
 * 
 *
 */
public class WrapperModel implements EventSource {

    /**
     * 包装的clickTrackInfo
     */
    public ClickTrackInfo wrapped;

    /**
     * @param wrapped
     *            包装的clickTrackInfo
     */
    public WrapperModel(ClickTrackInfo wrapped) {

        this.wrapped = wrapped;
    }

    /**
     * 返回事件优先级
     * 
     * @return 20014
     */
    @Override
    public int getPriority() {

        return 20014;
    }

    /**
     * @return 返回被包装的数据ClickTrackInfo
     */
    @Override
    public Object getData() {

        return wrapped;
    }
}
