/*
 * Builds a bottom tab bar from the list returned by Navigation.getNavigatonTabs(), creating one
 * NavigationBarIcon per tab the first time the view is attached to a window. Clicking an icon
 * either opens that tab's URL or, if the icon is already selected, calls the registered
 * NavigationBarListener. In both cases the tab's count is then cleared through
 * NavigationBarActivityWrapper. setNavigationIndex must be called before attachment, and
 * setMessageCount has effect only after it. Background, divider color and icon source type are
 * static, so resetNavigatinBarStyle also changes them for bars built later.
 */
package com.taobao.tao.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.smartbar.SmartBarUtils;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taobao.android.nav.Nav;
import com.taobao.android.performance.profile.TimeProfiler;
import com.taobao.tao.homepage.preference.AppPreference;
import com.taobao.taobaocompat.R;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 底部导航栏
 * 底部导航栏的样式
 * 接口NavigationBarListener，标签点击后回调导航监听者
 */
public class NavigationBarView extends FrameLayout{

    private final String TAG = "NavigationBarActivity";
    /**
     * Each constant's value equals its tab position 0 to 4, and valueOf(int) maps a position back
     * to its constant.
     */
    public enum NavigationBarIconIndex {
        ICON_INDEX_HOME_PAGE(0), ICON_INDEX_WEI_TAO(1), ICON_INDEX_EXPLORE(2),ICON_INDEX_CART(3),EVENT_INDEX_MY_TAO_BAO(4);

        private int value;
       private NavigationBarIconIndex(int value) {
           this.value = value;
        }

        public int value(){return this.value;}
        /**
         * Any position outside 0 to 4 falls to the default branch, so valueOf(7) and valueOf(-1)
         * both return ICON_INDEX_HOME_PAGE.
         */
        public static NavigationBarIconIndex valueOf(int value) {
            NavigationBarIconIndex index = ICON_INDEX_HOME_PAGE;
            switch (value) {
                case 0:
                    index = ICON_INDEX_HOME_PAGE;
                    break;
                case 1:
                    index = ICON_INDEX_WEI_TAO;
                    break;
                case 2:
                    index = ICON_INDEX_EXPLORE;
                    break;
                case 3:
                    index = ICON_INDEX_CART;
                    break;
                case 4:
                    index = EVENT_INDEX_MY_TAO_BAO;
                    break;
                default:
                    index = ICON_INDEX_HOME_PAGE;
                    break;
            }
            return index;
        }
    }
    /**
     * Selects how a NavigationBarIcon draws its icon, and is passed to setIconType before init;
     * new bars use TYPEFACE until resetNavigatinBarStyle changes the static default.
     */
    public static enum IconSourceType {DRAWABLE, TYPEFACE}
    /**
     * Holds the icons in tab order, so list index equals tab position; it is filled only inside
     * onAttachedToWindow.
     */
    private ArrayList<NavigationBarIcon> icons = new ArrayList<NavigationBarIcon>();
    /**
     * Guards the one-time build in onAttachedToWindow, so detaching and re-attaching the view does
     * not add a second set of icons.
     */
    private boolean isInited = false;
    private boolean isFirstEntryWeitao = true;

    public static interface NavigationBarListener {
        /**
         * 点击当前标签
         */
        void onCurrentBarItemClicked();

        /**
         * 标签变更
         * @param idx 标签index
         * @param num 消息数量
         */
        void onNavigationBarLabelChanged(NavigationBarIconIndex idx, int num);
    }

    private NavigationBarListener navigationBarListener;

    /**
     * Read only while icons are built, so a value set after the first attach does not change which
     * icon is selected.
     */
    private int mNavigationIndex;

    public void setNavigationBarListener(NavigationBarListener navigationBarListener) {
        this.navigationBarListener = navigationBarListener;
    }

    /**
     * 设置当前标签位置
     */
    public void setNavigationIndex(int mNavigationIndex) {
        this.mNavigationIndex = mNavigationIndex;
    }

    public NavigationBarView(Context context) {
        super(context);
        // The layout is always inflated, as onAttachedToWindow needs its views; the 44dp minimum
        // height is set only when SmartBarUtils.a() returns false. At density 3.0 it is 132px.
        LayoutInflater.from(context).inflate(R.layout.fragment_navigation_bar, this);
        if (!SmartBarUtils.a()) {
            setMinimumHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        }
    }

    /**
     * Unlike the one-argument constructor, this one and the next apply no minimum height.
     */
    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fragment_navigation_bar, this);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fragment_navigation_bar, this);
    }

    /**
     * 默认导航栏背景色为白色
     */
    private static Drawable sNavigationBgDrawable = new ColorDrawable(Color.parseColor("#f9f9f9"));
    /**
     * 默认导航栏分割线颜色为灰色
     */
    private static int sLineColor =  Color.parseColor("#c1c4cd");
    /**
     * 底部导航栏的ICON为字体
     */
    private static IconSourceType sIconSourceType = IconSourceType.TYPEFACE;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TaoLog.Logd(TAG, "NavigationBarView onAttachedToWindow");
        // Everything below runs once per instance; later attaches only log.
        if(!isInited){
            isInited = true;
            final ArrayList<NavigationTab> navigatonTabs = Navigation.getNavigatonTabs();
            int size = navigatonTabs.size();
            LinearLayout ll_navigation_tab_layout = (LinearLayout) findViewById(R.id.ll_navigation_tab_layout);
            // Any Throwable from setting the 2dp top padding is ignored so setup continues; at
            // density 3.0 the padding is 6px.
            try {
            	//此处需要2dp的paddingTop
                ll_navigation_tab_layout.setPadding(0, (int)(getResources().getDisplayMetrics().density*2), 0, 0);
            } catch (Throwable e) {
            }
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable with the same static drawable.
            if (Build.VERSION.SDK_INT < 16) {
                findViewById(R.id.navigation_bg).setBackgroundDrawable(sNavigationBgDrawable);
            } else {
                findViewById(R.id.navigation_bg).setBackground(sNavigationBgDrawable);
            }
            findViewById(R.id.navigation_line).setBackgroundColor(sLineColor);
            // Tab i gets the enum constant for i, which is why the click code and listener calls
            // can use positions and indices interchangeably.
            for (int i = 0; i < size; i++) {
                final NavigationBarIconIndex index = NavigationBarIconIndex.valueOf(i);
                final int position = i;
                final NavigationTab tab = navigatonTabs.get(i);
                final NavigationBarIcon icon = new NavigationBarIcon(getContext());
                icon.setIconType(sIconSourceType);
                // The tab's icon Pair supplies the two icon arguments in order, first then second;
                // every icon starts unselected and selection is applied at the end of the loop.
                icon.init(tab.getTitle(), tab.getIcon().first, tab.getIcon().second,
                        tab.getUnSelectTextColor(), tab.getSelectTextColor(), false);
                icon.setEnabled(true);
                // A tab flagged as dot shows a red point indicator instead of the default message
                // mode, with its stored count set right after.
                icon.setMode(tab.isDot() ? NavigationBarIcon.NavigationBarIconMsgMode.RED_POINT_INDICATOR : NavigationBarIcon.NavigationBarIconMsgMode.DEFAULT);
                icon.setNum(tab.getMessageCount());
                // Width 0 with weight 1 splits the row equally, so with five tabs each icon gets
                // one fifth of the width.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                ll_navigation_tab_layout.addView(icon, layoutParams);
                icons.add(icon);
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加埋点
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Only positions 0 to 4 put a spm-url entry, so the tracker receives an
                        // empty map for any later position.
                        if(position == 0){
                            map.put("spm-url", "a2141.1.tabbar.homepage");
                        } else if(position ==1){
                            map.put("spm-url", "a2141.1.tabbar.weitao");
                        }else if(position ==2){
                            map.put("spm-url", "a2141.1.tabbar.ocean");
                        }else if(position ==3){
                            map.put("spm-url", "a2141.1.tabbar.shoppingcart");
                        }else if (position ==4){
                            map.put("spm-url", "a2141.1.tabbar.mytaobao");
                        }
                        UTAnalytics.getInstance().getDefaultTracker().updateNextPageProperties(map);

                        //批量开关控制隐藏底部分割线
                        final View line = findViewById(R.id.navigation_line);
                        if (line != null) {
                            // The preference is read on every click, so flipping it takes effect
                            // on the next tap without rebuilding the bar.
                            if (AppPreference.getBoolean("navigation_for_custom", false)) {
                                line.setVisibility(View.GONE);
                            } else {
                                line.setVisibility(View.VISIBLE);
                            }
                        }
                        // An unselected icon triggers navigation; a tap on the selected icon only
                        // notifies the listener, if one is set.
                        if(!icon.isSelected()) {
                            // icons.indexOf(icon) equals position here because icons are appended
                            // in loop order.
                            NavigationBarIconIndex tempIndex = NavigationBarIconIndex.valueOf(icons.indexOf(icon));
                            if (tempIndex.equals(NavigationBarIconIndex.ICON_INDEX_CART)) {
                                TimeProfiler.a(65175, "Page_ShoppingCart", "Nav");
                            }
                            final Nav nav = Nav.a(getContext());
                            // Opens the tab's URL with FLAG_ACTIVITY_CLEAR_TOP, and when the
                            // context is an Activity, overridePendingTransition(0, 0) turns off
                            // the switch animation.
                            nav.c().a(Intent.FLAG_ACTIVITY_CLEAR_TOP).a(Uri.parse(tab.getNavUrl()));
                            if (getContext() instanceof Activity) {
                                ((Activity) getContext()).overridePendingTransition(0, 0);
                            }
                        } else {
                            if (navigationBarListener != null) {
                                navigationBarListener.onCurrentBarItemClicked();
                            }
                        }
                        //点击标签消除message number和小红点
                        NavigationBarActivityWrapper.updateNavigationBarLableCount(
                                    index, 0);
                    }
                });
                // Selection is applied only here, while building, using the index stored by
                // setNavigationIndex.
                if (i == mNavigationIndex) {
                    icon.setIsSelect(true);
                }
            }
        }
    }


    /**
     * 更新导航栏标签计数
     * @param messageCount
     */
    @Deprecated
    public void updateNavigationLabelCount(int index, int messageCount) {
    }

    /**
     * 设置导航栏标签消息数量
     * @param index
     * @param num
     */
    public void setMessageCount(int index, int num) {
        // Calls made before the first attach are dropped without being stored; after it, an index
        // outside the icons list throws IndexOutOfBoundsException from icons.get.
        if (isInited) {
            TaoLog.Logd(TAG, "setMessageCount index = " + index + " num = " + num);
            icons.get(index).setNum(num);
            // The new count is also passed to Navigation.updateMessageCount, and the listener gets
            // the enum for the index, so index 9 would be reported as ICON_INDEX_HOME_PAGE.
            Navigation.updateMessageCount(index, num);
            if (navigationBarListener != null) {
                navigationBarListener.onNavigationBarLabelChanged(NavigationBarIconIndex.valueOf(index), num);
            }
        }
    }

    /**
     * 隐藏导航栏标签
     * @param idx 需要隐藏的标签index
     */
    @Deprecated
    public void hideMessageLabel(NavigationBarIconIndex idx) {
    }

    /**
     * 指定ICON是否在显示状态
     */
    @Deprecated
    public boolean isMessageLabelShowing(NavigationBarIconIndex idx) {
        return false;
    }


    /**
     * 将除库icon以外的分别设置为select和非select状态
     * @param icons 存储图标
     * @param icon 被选中的icon
     */
    private void reverseSelectOtherIcon(ArrayList<NavigationBarIcon> icons, NavigationBarIcon icon) {
        // Every other icon is set to the opposite of the given icon's current state: if it is
        // selected the rest are cleared, and if not they are all selected.
        for(NavigationBarIcon s : icons){
            if(s != icon){
                setIconIsSelect(s, !icon.isSelected());
            }
        }
    }

    private void unSelectAll(ArrayList<NavigationBarIcon> icons) {
        for(NavigationBarIcon s : icons){
            setIconIsSelect(s, false);
        }
    }

    private void setIconIsSelect(NavigationBarIcon icon, boolean selected){
        icon.setIsSelect(selected);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TaoLog.Logd(TAG, "NavigationBarView onDetachedFromWindow");
    }

    /**
     * 指定点击项
     */
    public void simulateOnClick(final int clickTabIndex, final int currentIndex){
        // An index outside the tab list throws from get before anything else runs; this method
        // changes no icon selection or icon count itself.
        final ArrayList<NavigationTab> navigatonTabs = Navigation.getNavigatonTabs();
        NavigationTab tab = navigatonTabs.get(clickTabIndex);
        if (clickTabIndex != currentIndex) {
            // Only tab 0 is opened with FLAG_ACTIVITY_CLEAR_TOP; other tabs are opened from their
            // URL without flags.
            if(clickTabIndex == 0) {
            	final Nav nav = Nav.a(getContext());
                nav.a(Intent.FLAG_ACTIVITY_CLEAR_TOP).a(Uri.parse(tab.getNavUrl()));
            } else {
            	final Nav nav = Nav.a(getContext());
                nav.a(Uri.parse(tab.getNavUrl()));
            }
        } else {
            if (navigationBarListener != null) {
                navigationBarListener.onCurrentBarItemClicked();
            }
        }
        // The listener is told the clicked tab's count is 0 whether or not navigation happened.
        if (navigationBarListener != null) {
            navigationBarListener.onNavigationBarLabelChanged(NavigationBarIconIndex.valueOf(clickTabIndex), 0);
        }
    }

    /**
     * Has no body; styles are applied only by the six-argument overload below.
     */
    public void resetNavigatinBarStyle(Drawable navigationBackground, int normalColor, int selectedColor, Pair<Object, Object>...iconContents){
    }

    /**
     * 支持重新设置底部导航
     * @param navigationBackground
     * @param normalColor
     * @param selectedColor
     * @param sourceType
     * @param lineColor
     * @param iconContents
     */
    public void resetNavigatinBarStyle(final Drawable navigationBackground, final int normalColor, final int selectedColor,
                                        final IconSourceType sourceType, final int lineColor, final Pair<Object, Object>... iconContents){
        // The whole call is skipped if there are fewer icon pairs than built icons or tabs. The tab
        // loop below indexes iconContents by tab position, so it must cover every tab as well.
        if (iconContents == null || iconContents.length < Math.max(icons.size(), Navigation.getNavigatonTabs().size())) {
            Log.e("NavigationBarView", "wrong iconContents--skip");
            return;
        }

        // Tab colors and icons are rewritten first so that tabs read later get the new style as
        // well as the icons already built.
        final ArrayList<NavigationTab> navigatonTabs = Navigation.getNavigatonTabs();
        int size = navigatonTabs.size();
        for (int i = 0; i < size; i++) {
            final NavigationBarIconIndex index = NavigationBarIconIndex.valueOf(i);
            final NavigationTab tab = navigatonTabs.get(i);
            tab.setUnSelectTextColor(normalColor);
            tab.setSelectTextColor(selectedColor);
            tab.setIcon(iconContents[i]);
        }

        // These fields are static, so the new background, line color and source type also apply to
        // any NavigationBarView attached later in the process.
        sNavigationBgDrawable = navigationBackground;
        sLineColor = lineColor;
        if (Build.VERSION.SDK_INT < 16) {
            findViewById(R.id.navigation_bg).setBackgroundDrawable(sNavigationBgDrawable);
        } else {
            findViewById(R.id.navigation_bg).setBackground(sNavigationBgDrawable);
        }
        findViewById(R.id.navigation_line).setBackgroundColor(sLineColor);

        sIconSourceType = sourceType;

        // Icons are restyled in place; passing icon.isSelected() keeps the current tab
        // highlighted, and the length check above guarantees iconContents[i] exists.
        for (int i = 0; i < icons.size(); i++) {
            final NavigationBarIcon icon = icons.get(i);
            icon.setIconType(sIconSourceType);
            icon.init(null, iconContents[i].first, iconContents[i].second,
                    normalColor, selectedColor, icon.isSelected());
        }
    }
}
