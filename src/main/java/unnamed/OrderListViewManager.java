/*
 * Builds the order list screen from view holders supplied by the register module and keeps those
 * holders in step. onCreate loads the tab and action bar templates, picks the start tab and binds
 * each holder by its type. Listener objects created with the manager route tab taps, page
 * switches, spinner picks and action bar events back into its fields. switchToTab and
 * switchToUrlTab drive the pager, and handleActionBarEvent toggles between the web panel and the
 * native list. onDestroy calls onAttach on the panel and the pager, then releases the SDK.
 * onCreate must run before the other methods.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.callback.ActionBarCallback;
import com.taobao.order.ui.list.factory.ListRegisterModule;
import com.taobao.order.ui.list.utils.TabType;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始加载工作。 并统一管理活动进程中的所有View生命周期
 *
 */
public class OrderListViewManager {
	final static String TAG = OrderListViewManager.class.getSimpleName();
	AbsFragment fragment;
	
	OrderTypeTabView orderTypeTabView;
	private SpinnerItemView spinnerItemView;
	private WebViewPanel webViewPanel;
	ActionBarCallback actionBarCallback;
	OrderPagerView tabBarView;
	private BatchBottomBar batchBottomBar;
	private ListRegisterModule registerModule;
	
	private BasicInfo currentBasicInfo;
	/**
	 * Tab templates. Page and tab indices in the listeners index into this list.
	 */
	ArrayList<BasicInfo> tabs;
	ArrayList<BasicInfo> actionBarDatas;
	/**
	 * Last url given to switchToTab. Tab taps reuse it when they show a page.
	 */
	String currentUrl=null;
	
	public void onCreate(String orderType, AbsFragment fragment,
			ListRegisterModule factory) {
		if (fragment == null) {
			throw new IllegalArgumentException(
					"OrderListViewManager onCreate fail, act || factory is null ");
		}
		this.fragment=fragment;
		this.registerModule = factory;
		// The SDK is started before any templates are read.
		if (!SdkInitHelper.isSdkReady()) {
			SdkInitHelper.initSdk(fragment.getActivity());
		}
		tabs = TemplateManager.getTemplateManager().getViewTemplate(
				TemplateKeys.templateKey5);
		actionBarDatas = TemplateManager.getTemplateManager().getViewTemplate(
				TemplateKeys.templateKey0);
		// Missing tab templates abort creation. Missing action bar templates do not, since the
		// spinner listener loads them again later.
		if (this.tabs == null) {
			throw new IllegalArgumentException(
					"OrderListViewManager onCreate fail, mTabs is null ");
		}
		loadTab(orderType);
	}

	private void loadTab(String orderType) {
		// A null or empty order type falls back to the all-orders tab code.
		String defaultTabCode = TextUtils.isEmpty(orderType) ? TabType.ALL
				.getCode() : orderType;
		currentBasicInfo = ItemTypeResolver.findByCode(tabs,
				defaultTabCode);
		List<AbsViewHolder> ret = ListViewHolderFactory.createViewHolders(fragment,
				registerModule.getViewTypes());
		bindCells(ret);
	}
	private void bindCells(List<AbsViewHolder> list) {
		if (list != null) {
			for (AbsViewHolder cell : list) {
				if (cell == null) {
					continue;
				}
				// Each holder is inflated without a parent before it is wired up.
				cell.inflate2(null);
				if (cell instanceof SpinnerItemView) {
					spinnerItemView = (SpinnerItemView) cell;
					spinnerItemView.setSpinnerSelectListener(spinnerSelectListener);
					spinnerItemView.updateSpinner(actionBarDatas);
					// The action bar callback exists only when a spinner view is among the
					// holders.
					actionBarCallback=new ActionBarCallback();
				} else if (cell instanceof WebViewPanel) {
					webViewPanel=(WebViewPanel)cell;
				} else if (cell instanceof OrderTypeTabView) {
					orderTypeTabView = (OrderTypeTabView) cell;
					orderTypeTabView.bindTabs(tabs);
					orderTypeTabView.selectInfo(currentBasicInfo);
					orderTypeTabView.setTabSelectListener(tabSelectListener);
				} else if (cell instanceof OrderPagerView) {
					tabBarView = (OrderPagerView) cell;
				} else if (cell instanceof BatchBottomBar) {
					batchBottomBar = (BatchBottomBar) cell;
				}
			}
			// The pager is wired after the loop, so the bottom bar is already known when it is set
			// as the item filter, whatever order the holders came in.
			if (tabBarView != null) {
				tabBarView.setPageSwitchListener(pageSwitchListener);
				// With a TAB_BAR view type the pager gets one page per tab. Otherwise it gets a
				// single page holding only the start tab.
				if (registerModule.hasViewType(ListRegisterModule.ViewType.TAB_BAR)) {
					tabBarView.bindData(tabs);
					tabBarView.setItemFilter(batchBottomBar);
				} else {
					List<BasicInfo> tempList=new ArrayList<BasicInfo>();
					tempList.add(currentBasicInfo);
					tabBarView.bindData(tempList);
					tabBarView.setItemFilter(batchBottomBar);
				}
				// The start page is the start tab's index in the full tab list.
				tabBarView.setCurrentPage(ItemTypeResolver.indexOf(tabs,
						currentBasicInfo));
			}
		}
	}
	public void switchToTab(boolean isRefreshSelf,String url,int pager) {
		// Tab重复点击,刷新本身
		if(tabBarView!=null){
			currentUrl=url;
			// A repeat tap refreshes the current page and ignores pager. A switch shows
			// tabs[pager] at index pager, or at index 0 when the pager holds a single page.
			if (isRefreshSelf) {
				tabBarView.refresh();
			} else {
				// Tab切换
					BasicInfo info = tabs.get(pager);
					if (registerModule.hasViewType(ListRegisterModule.ViewType.TAB_BAR)) {
						tabBarView.showItem(pager, info, url);
					} else {
						tabBarView.showItem(0, info, url);
					}
			}		
		}
	}
	
	private OrderTypeTabView.TabSelectListener tabSelectListener=new TabPageChangeListener(this);

	private SpinnerItemView.SpinnerSelectListener spinnerSelectListener=new NavigationItemListener(this);
	
	ActionBarCallback.OnActionBarEventListener actionBarEventListener=new ActionBarEventListener(this);
	
	private OrderPagerView.PageSwitchListener pageSwitchListener=new ListItemSelectListener(this);
	
	public void switchToUrlTab(boolean isRefreshSelf,String url) {
		// Falls back to the start tab when the pager is missing or has no current info, then uses
		// that tab's index. Example: current info is the third tab, so index 2 is passed on.
		BasicInfo info = tabBarView == null || tabBarView.getCurrentInfo() == null ? currentBasicInfo
				: tabBarView.getCurrentInfo();
		int index = ItemTypeResolver.indexOf(
				tabs, info);
		switchToTab(isRefreshSelf, url, index);
	}
	
	void handleActionBarEvent(ActionBarCallback.ActionBarEventType type,String url){
		// CURRENT_VIEW_URL loads the url into the web panel and shows the panel, hiding the pager
		// and tab bar. NATIVE_LIST does the reverse. Any other type changes nothing.
		if (type == ActionBarCallback.ActionBarEventType.CURRENT_VIEW_URL) {
			// 当前视图处理url
			if(webViewPanel!=null){
				webViewPanel.loadUrl(url);
				webViewPanel.setPanelVisibility(View.VISIBLE);
			}
			if(tabBarView!=null){
				tabBarView.setPageVisibility(View.GONE);				
			}
			if(orderTypeTabView!=null){
				orderTypeTabView.setBarVisibility(View.GONE);
			}
		} else if (type == ActionBarCallback.ActionBarEventType.NATIVE_LIST) {
			if(tabBarView!=null){
				tabBarView.setPageVisibility(View.VISIBLE);				
			}
			if(orderTypeTabView!=null){
				orderTypeTabView.setBarVisibility(View.VISIBLE);
			}
			if(webViewPanel!=null){
				webViewPanel.setPanelVisibility(View.GONE);
			}
		}
	}

  	public BasicInfo getCurrentInfo() {
		// Null when no pager was bound.
		return tabBarView != null ? tabBarView.getCurrentInfo() : null;
	}
	
	public void onDestroy() {
		if (webViewPanel != null) {
			// onAttach is called on each bound view before the SDK is released.
			webViewPanel.onAttach();
		}
		if (tabBarView != null) {
			tabBarView.onAttach();
		}
		SdkInitHelper.releaseSdk();
	}

  	
}
