/*
 * Horizontally scrolling row of tabs built from a ViewPager adapter's page titles and placed in a
 * SlidingTabStrip that draws the indicator. The configuration setters (custom tab layout, even
 * distribution, text colors, per-tab descriptions) take effect only when setViewPager rebuilds the
 * tabs, so they must be called first. Page events reach the internal listener only through the
 * three public forwarding methods, because this class never registers it on the ViewPager. That
 * listener moves the indicator, keeps the selected tab scrolled into view, recolours the tab text
 * and relays each event to any listener from setOnPageChangeListener. Tab clicks go the other way
 * and set the pager's current item.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 为选项卡视图提供水平滚动布局的自定义View，选项卡由关联的ViewPager生成。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Pixels kept to the left of a non-first selected tab when scrolling, converted from dips in
     * the constructor: 24 dips at density 3 is 72 px.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 0;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;

    private static final int TAB_VIEW_TEXT_SIZE_SP = 13;

    private int mTitleOffset;

    private final SlidingTabStrip mTabStrip;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private boolean mDistributeEvenly;
    private SparseArray<String> mContentDescriptions = new SparseArray<String>();
    /**
     * Default text colors used until setTabTextColor is called: black for the selected tab and red
     * for the others.
     */
    public int mSeletctedTextColor = Color.BLACK;
    public int mTextColor = Color.RED;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 禁用HorizontalScrollView的滚动条
        setHorizontalScrollBarEnabled(false);

        // Fill viewport stretches the strip to at least the scroll view's width, so evenly
        // distributed tabs fill the whole row.
        setFillViewport(true);
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mViewPagerListener = new InternalViewPagerListener();
    }

    /**
     * 设置用于定制指标的Tab颜色的{@link TabColorizer}。
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * 设置此标签的标签标题在水平方向上是否均匀分布。
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setIndicatorColors(colors);
    }

    public void setTabTextColor(int nor, int sel) {
        mTextColor = nor;
        mSeletctedTextColor = sel;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are always cleared; passing null leaves an empty strip, and later scroll calls
        // then return early on the zero child count.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        if (viewPager != null) {
            populateTabStrip();
        }
    }

    /**
     * 创建要在选项卡中使用的默认视图。 如果未设置 setCustomTabView(int, int)，则使用它
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        int padding_dips = TAB_VIEW_PADDING_DIPS;
        int padding = (int) (padding_dips * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            // A custom layout is inflated against the strip for its layout params but not
            // attached, since addView attaches it below. If the title id is not found, the tab
            // view itself serves as the title when it is a TextView.
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            if (mDistributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // A width of 0 with weight 1 gives each tab an equal share of the strip: four tabs
                // on a 1080 px row get 270 px each.
                lp.width = 0;
                lp.weight = 1;
            }

            tabTitleView.setText(adapter.getPageTitle(i));
            // The title view gets a default description of the title plus a tab suffix; a
            // description registered through setContentDescription(int, String) is then set on the
            // whole tab view.
            tabTitleView.setContentDescription(adapter.getPageTitle(i) + "选项卡");
            tabView.setOnClickListener(tabClickListener);

            String desc = mContentDescriptions.get(i, null);
            if (desc != null) {
                tabView.setContentDescription(desc);
            }

            mTabStrip.addView(tabView);
            // Only the selected state is set here; the tab text keeps its normal color until
            // onPageSelected recolours it.
            if (i == mViewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    public void setContentDescription(int i, String desc) {
        mContentDescriptions.put(i, desc);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Scrolling once attached makes a pager whose current item is not the first show its tab.
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Example: tab 2 with its left edge at 300 px, offset 0 and a 72 px title offset scrolls to
     * 228; tab 0 at rest scrolls to its own left edge with no title offset. Out-of-range indexes
     * do nothing.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0) {
                // 不是第一个选项卡或存在偏移量时，预留标题偏移距离
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    private InternalViewPagerListener mViewPagerListener;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mViewPagerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
        mViewPagerListener.onPageScrollStateChanged(state);
    }

    public void onPageSelected(int position) {
        mViewPagerListener.onPageSelected(position);
    }

    class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Holds the last scroll state so onPageSelected can tell a settled change from one made
         * during a drag or a settle animation.
         */
        private int scrollState;

        private InternalViewPagerListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            mTabStrip.setSelectedPositionWithOffset(position, positionOffset);

            View selectedTitle = mTabStrip.getChildAt(position);
            // The scroll follows the drag: halfway (0.5) across a 200 px tab adds 100 px to the
            // target position.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is dragging or settling, onPageScrolled keeps moving the indicator,
            // so the jump is made here only when the pager is idle.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // 仅在滚动空闲时立即更新指示器并滚动到选中的选项卡
                mTabStrip.setSelectedPositionWithOffset(position, 0f);
                scrollToTab(position, 0);
            }
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View view = mTabStrip.getChildAt(i);
                boolean isSelect = position == i;
                view.setSelected(isSelect);
                TextView textView = null;
                if (view instanceof TextView) {
                    textView = (TextView) view;
                } else {
                    // Custom tab layouts are searched for the title by mTabViewTextViewId; that
                    // view must exist in every tab, because its color is set right after.
                    textView = (TextView) view.findViewById(mTabViewTextViewId);
                }
                textView.setTextColor(isSelect ? mSeletctedTextColor : mTextColor);
            }

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    class TabClickListener implements OnClickListener {
        private TabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Finds the clicked tab's index by identity; setCurrentItem then drives the pager's
            // own page-change callbacks.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * Supplies the indicator color for each position; setCustomTabColorizer passes it through to
     * SlidingTabStrip.
     */
    public interface TabColorizer {
        /**
         * @return 传入{@code position}的指示器的颜色。
         */
        int getIndicatorColor(int position);

    }

}
