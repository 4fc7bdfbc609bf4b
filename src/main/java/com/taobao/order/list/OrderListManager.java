/*
 * Builds and drives the order-list screen. initialize picks the tab list, creates the top bar and
 * loading frame holders, then the batch bar and the view pager, plus a tab bar outside search
 * mode. The tab bar and the pager keep each other in step through two listeners that map a
 * position in tabInfos to the other view. onRequestData either retries through the pager or shows
 * the current tab's page with the latest key, and it does nothing until initialize has built
 * viewPagerHolder. onDestroy releases the holders and frees OrderEngine.
 */
package com.taobao.order.list;

import android.os.Handler;
import android.text.TextUtils;

import com.taobao.order.OrderEngine;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.common.ITabManager;
import com.taobao.order.common.helper.FrameHolderIndexImp;
import com.taobao.order.common.helper.FrameViewType;
import com.taobao.order.common.helper.OrderUtils;
import com.taobao.order.list.listener.OnChangeSelectStatusListener;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.list.ui.BatchViewHolder;
import com.taobao.order.list.ui.TabBarViewHolder;
import com.taobao.order.list.ui.ViewPagerViewHolder;
import com.taobao.order.list.utils.OrderTools;
import com.taobao.order.list.utils.TabType;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.trade.order.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TAB 页, 管理类
 * 功能：
 * 1.集成顶部的标签栏模块，TAB切换
 * 2.集成批量操作模块。
 * 包含模块：
 * 1.TabBarViewHolder       //  标签条
 * 2.BatchViewHolder        //  批量操作模块
 * 3.ViewPagerViewHolder
 */
public class OrderListManager {
    /** 承载各 ViewHolder 的容器Activity */
    private AbsActivity activity;
    /** 标签条 Holder */
    private TabBarViewHolder tabBarHolder;
    /** 批量操作 Holder */
    private BatchViewHolder batchHolder;
    /** 包含各个Tab Holder */
    private ViewPagerViewHolder viewPagerHolder;
    /** 标签信息 */
    private List<BasicInfo> tabInfos;
    /** 调用本类的Activity */
    private IActivityHelper activityHelper;
    /**
     * Tab chosen from the launch tab code; it is the fallback when the pager has no current tab
     * yet.
     */
    private BasicInfo initialTab;
    /** 是否为搜索模式 */
    private boolean searchMode;
	@ExternalInject
	public Lazy<ITabManager> mTabManager;
    /** 搜索时的用户输入 */
    private String searchKey = null;

    /** 各种Holder的集合 */
    private ArrayList<AbsFrameHolder> frameHolders = new ArrayList<>();

	public OrderListManager() {
		// Injection fills mTabManager before initialize reads it.
		InjectEngine.inject(this);
	}

    /**
     * 初始化参数
     */
    protected void initialize(String initialTabCode, AbsActivity activity,
            IActivityHelper helper, boolean searchMode) {
        this.searchMode = searchMode;
        this.activity = activity;
        this.activityHelper = helper;
		if (mTabManager != null) {
			ITabManager tabManager = mTabManager.get();
			if (tabManager != null) {
				// Tabs from the injected tab manager take priority. The template "tabs" list is
				// used when this leaves tabInfos null.
				tabInfos = OrderUtils.filterTabData(tabManager.getTabData());
			}
		}
        if (tabInfos == null) {
            tabInfos = new ArrayList<>(TemplateManager
                    .getTemplateManager().getViewTemplate("tabs"));
        }

        // Without an activity or tabs no views are built, so later requests stay no-ops.
        if (activity != null && tabInfos != null) {
            createFrameHolders();
            initViews(initialTabCode);
        }
    }

    private void createFrameHolders() {
        FrameHolderIndexImp frameHolderIndex = FrameHolderIndexImp.INSTANCE;
        AbsFrameHolder holder;
        holder = frameHolderIndex.create(
                FrameViewType.LIST_TOP_BAR_VIEW.getDesc(), activity);
        if (holder != null) {
            holder.setParentContainer(R.id.order_top_bar).makeView();
        }
        // onDestroy hands this list to OrderUtils.onDestroyHolder.
        frameHolders.add(holder);

        holder = frameHolderIndex.create(
                FrameViewType.LOADING_VIEW.getDesc(), activity);
        if (holder != null) {
            holder.setParentContainer(R.id.mask_layout).makeView();
        }
        frameHolders.add(holder);
    }

    /**
     * initialize Views
     */
    private void initViews(String tabCode) {
        // A null or empty code falls back to the ALL tab.
        String selectedTab = TextUtils.isEmpty(tabCode) ? TabType.ALL.getValue() : tabCode;
        initialTab = OrderTools.getBasicInfoByString(tabInfos, selectedTab);

        // Outside search mode the tab bar is built in a Runnable posted to the current thread's
        // Looper. It runs after the current message, such as onCreate, finishes, and until then
        // tabBarHolder is null, which pageChangeListener checks.
        if (!searchMode) {
            // TAB 条
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    tabBarHolder = new TabBarViewHolder(activity);
                    tabBarHolder.makeView(null);
                    tabBarHolder
                            .setOnChangeSelectTypeListener(itemSelectListener);
                    tabBarHolder.setSelectTab(initialTab);
                    tabBarHolder.bindData(tabInfos);
                }
            });
        }
        // 批量操作框
        batchHolder = new BatchViewHolder(activity);
        batchHolder.makeView(null);

        // TAB 滑动页
        viewPagerHolder = new ViewPagerViewHolder(activity, activityHelper,
                tabInfos);
        viewPagerHolder.makeView(null);
        viewPagerHolder.setOnViewPageChangeListener(pageChangeListener);
        viewPagerHolder.bindData(searchMode);
        viewPagerHolder.setBatchViewHolder(batchHolder);
    }

    // ---------------------------------------------------------------------------------------------
    /**
     * TAB 条切换时的监听, 显示对应的 TAB 页
     */
    private OnChangeSelectStatusListener itemSelectListener = new OnChangeSelectStatusListener() {
        @Override
        public void onChangeSelectStatus(int from, int to) {
            if (viewPagerHolder != null) {
                // Selecting a tab shows the page at the same index and carries the latest search
                // key stored by onRequestData.
                viewPagerHolder.showItemView(to, searchKey);
            }
        }

    };

    /**
     * 用于 ViewPager 变化监听
     */
    private OnViewPageChangeListener pageChangeListener = new OnViewPageChangeListener() {

        @Override
        public void onChangeSelectStatus(int from, int to) {
            if (tabBarHolder != null) {
                // Pager positions must match tabInfos indices; for example, swiping to page 2
                // selects tabInfos.get(2) on the bar.
                tabBarHolder.setSelectTab(tabInfos.get(to));
            }
        }
    };

    public void onRequestData(boolean needRefresh, String key) {
        if (viewPagerHolder != null) {
            // The key is stored before branching so that later tab switches reuse it.
            searchKey = key;
            if (needRefresh) {
                // A forced refresh, as from the limit dialog, calls onLimitRetry instead of
                // choosing a page.
                viewPagerHolder.onLimitRetry();
            } else {
                BasicInfo curInfo;
                int pos;
                if (viewPagerHolder.getCurrentTab() == null) {
                    curInfo = initialTab;
                } else {
                    curInfo = viewPagerHolder.getCurrentTab();
                }
                // Search mode always shows page 0. Otherwise the page is the tab's index in
                // tabInfos; on the first request, when the pager has no current tab, that is
                // initialTab's index.
                pos = searchMode ? 0 : OrderTools.getPositionByBasicInfo(tabInfos, curInfo);
                viewPagerHolder.showItemView(pos, key);
            }
        }
    }

    /** 当前TAB */
    public BasicInfo getCurrentTab() {
        return viewPagerHolder != null ? viewPagerHolder.getCurrentTab() : null;
    }
    
    public void onDestroy() {
        if (viewPagerHolder != null) {
            viewPagerHolder.onDestroy();
        }
        OrderUtils.onDestroyHolder(frameHolders);
        // OrderEngine.free runs on every manager destroy, after the pager and frame holders are
        // released.
        OrderEngine.free();
    }
}
