package android.support.v7.taobao;

import android.support.v7.widget.ActionMenuPresenter;

/**
 * Styling and overflow-state setters for the action bar. Several of them are deprecated but still
 * part of the contract.
 */
public interface TBActionBar {
    
    /**
     * 开启关闭双十一标志
     * @param show 标志在否
     */
    @Deprecated
    public void setDouble11MsgCenter(boolean show);
    
    /**
     * actionBar的menu item 颜色，包括menu button和溢出菜单menu button
     * @param color
     */
    public void setActionButtonColor(final int color);

    /**
     * actionBar的overflow menu item颜色
     * @param color
     */
    @Deprecated
    public void setOverFlowIconColor(int color);
    
    public void setOverFlowButtonColor(int color);
    
    public void setOverFlowButton(String text);
    
    /**
     * actionBar 上消息数text
     * @param color
     */
    public void setMsgNumColor(final int color);
    
    /**
     * actionBar 上消息数外面的圆圈的线条颜色
     * @param color
     */
    public void setMsgDotNumStrokeColor(final int color);
    
    /**
     * actionBar 上消息数小红画的背景颜色
     * @param color
     */
    public void setMsgDotNumBackgroundColor(final int color);

    /**
     * actionBar 的主标题title颜色
     * @param color
     */
    public void setTitleColor(int color);

    /**
     * actionBar 的副标签subTitle颜色
     * @param color
     */
    public void setSubTitleColor(int color);
    
    public ActionMenuPresenter getActionMenuPresenter();
    
    @Deprecated
    public void setUpIndicatorColor(int color);

    @Deprecated
    public void setShowRainbow(boolean showRainbow);
    
    /**
     * Reports whether the overflow menu is currently open. A menu wrapper may use this to decide
     * whether to clear the first-level message count.
     */
    public boolean isOverFlowMenuShowing();
}
