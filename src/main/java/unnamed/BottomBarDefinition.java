/*
 * Contract supplied from outside for the bottom bar: factories for its left and right parts, plus
 * a clickable factory for the bar itself.
 */
package unnamed;

import com.taobao.tao.purchase.inject.Definition;

/**
 * @Description: 底栏入口的定义
 */

public interface BottomBarDefinition extends Definition {
    /**
     * 获取左边的按钮
     */
    public ViewFactory getLeftBar();

    /**
     * 获取右边按钮
     */
    public ViewFactory getRightBar();


    /**
     * This factory can also take a click listener for the views it creates.
     */
    public ClickableViewFactory getBarClick();
}
