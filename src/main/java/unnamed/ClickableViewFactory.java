package unnamed;

import android.view.View;

/**
 * @Description: 可以设置点击监听的View工厂
 */

public interface ClickableViewFactory extends ViewFactory{

    /**
     * Adds a click-listener setter on top of createView.
     */
    public void setOnClickListener(View.OnClickListener onClickListener);
}
