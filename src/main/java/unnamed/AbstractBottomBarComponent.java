/*
 * Abstract base for bottom bar cells, tying a BaseCell to a MeasuredComponent subtype.
 */
package unnamed;

import android.content.Context;

/**
 * 底部栏组件的基类
 */
public abstract class AbstractBottomBarComponent<T extends MeasuredComponent> extends BaseCell<T> {

    public AbstractBottomBarComponent(Context context) {
        super(context);
    }

}
