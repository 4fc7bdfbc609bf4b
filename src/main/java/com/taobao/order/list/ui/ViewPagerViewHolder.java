/*
 * Binds the activity's ViewPager to one page per order tab. accepts picks either every tab or just
 * the first, creates a ViewPagerItemView with that many pages, and gives its page views to the
 * pager adapter. Selecting a tab through showItemView either reloads the current page directly or
 * changes the pager item, and onPageSelected then loads that tab and shows only its page.
 * createView and accepts must run before the other methods have any effect, since the pager,
 * adapter and item view are unset until then.
 */
package com.taobao.order.list.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.list.adapter.ViewPagerAdapter;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.trade.order.core.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerViewHolder extends AbsHolder<Boolean> {

    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private AbsActivity activity;
    private IActivityHelper activityHelper;
    private ViewPagerItemView itemView;
    /**
     * Last selected page, passed to the listener as the previous index; -1 before any selection.
     */
    private int selectedIndex = -1;
    private String searchKey = null;
    private OnViewPageChangeListener listener;
    private List<BasicInfo> tabs;
    private List<BasicInfo> tabInfos;

    public ViewPagerViewHolder(AbsActivity activity, IActivityHelper activityHelper, List<BasicInfo> tabs) {
        super(activity);
        this.activityHelper = activityHelper;
        this.activity = activity;
        this.tabs = tabs;
        // Without supplied tabs, a copy of the "tabs" view template is used.
        if (tabs == null) {
            this.tabs = new ArrayList<BasicInfo>(TemplateManager.getTemplateManager().getViewTemplate("tabs"));
        }
    }

    /**
     * @param index        要展示的第几个item
     * @param search       是否要加入搜索条件
     */
    public void showItemView(int index, final String search) {
        // Ignored before accepts has built the adapter, and for any index outside its pages.
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        searchKey = search;
        // When the index is already current, the tab is reloaded directly. Otherwise
        // setCurrentItem is left to trigger onPageSelected, which does the loading with the stored
        // search key.
        if (viewPager.getCurrentItem() == index) {
            if (itemView != null && tabInfos != null && index > -1 && index < tabInfos.size()) {
                itemView.showItemView(index, tabInfos.get(index), search);
            }
            selectedIndex = index;
        } else {
            viewPager.setCurrentItem(index);
        }
        if (viewPager.getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通知重试
     */
    public void onLimitRetry() {
        // Delegated only once the pager and item view exist.
        if (itemView != null && viewPager != null) {
            itemView.onLimitRetry();
        }
    }

    public void setVisibility(int visibility) {
        if (viewPager != null) {
            this.viewPager.setVisibility(visibility);
        }
    }

    public void setOnViewPageChangeListener(OnViewPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Has no effect before accepts has created the item view.
     */
    public void setBatchViewHolder(BatchViewHolder batchViewHolder) {
        if (itemView != null) {
            itemView.setBatchViewHolder(batchViewHolder);
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (listener != null) {
                // Reports the old and new index, for example -1 and 0 on the first selection.
                listener.onChangeSelectStatus(selectedIndex, position);
            }

            if (itemView != null && tabInfos != null && position > -1 && position < tabInfos.size()) {
                itemView.showItemView(position, tabInfos.get(position), searchKey);
            }
            List<View> views = itemView.getChildViews();
            // Only the selected page stays visible; the others are made INVISIBLE, which keeps
            // their layout space.
            for (int i = 0; i < views.size(); i++) {
                if (i == position) {
                    views.get(i).setVisibility(View.VISIBLE);
                } else {
                    views.get(i).setVisibility(View.INVISIBLE);
                }
            }
            selectedIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public BasicInfo getCurrentTab() {
        return itemView != null ? itemView.getCurrentTab() : null;
    }

    @Override
    protected View createView(ViewGroup parentView) {
        // Reuses the pager already in the activity's layout instead of inflating one, and ignores
        // parentView.
        this.viewPager = (ViewPager) activity.findViewById(R.id.viewpager);

        return viewPager;
    }

    @Override
    protected boolean accepts(Boolean singleTab) {
        // 判断是否需要单个访问tab
        if (!singleTab) {
            tabInfos = tabs;
        } else {
            ArrayList<BasicInfo> tmp = new ArrayList<BasicInfo>();
            tmp.add(tabs.get(0));
            tabInfos = tmp;
        }
        itemView = new ViewPagerItemView(activity, tabInfos.size(), activityHelper);
        List<View> views = itemView.getChildViews();
        adapter = new ViewPagerAdapter(views);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);
        return true;
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

}
