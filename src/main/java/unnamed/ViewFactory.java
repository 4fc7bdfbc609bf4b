package unnamed;

import android.content.Context;
import android.view.View;

/**
 * @Description: 可以构建出View的工厂
 */

public interface ViewFactory {
    /**
     * 创建一个View.
     *
     * @param containerContext 容器的上下文
     */
    public View createView(Context containerContext);
}
