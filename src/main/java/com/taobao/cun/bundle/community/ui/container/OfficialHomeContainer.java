/*
 * Runs the official community home tab: a pull-to-refresh, load-more list of dynamic components,
 * plus an error/empty view and a publish button. The constructor builds a
 * CommunityHomeOfficialControl bound to this container and loads the category config before any
 * view exists. List gestures go to the control, and page results come back through
 * onPageLoadComplete, onLoadComplete and onRefreshComplete. The view methods use fields set by
 * createView, so createView must run first. Single-tab-click messages are received only between
 * onAttached and onDetached, and they scroll the list back to the top.
 */
package com.taobao.cun.bundle.community.ui.container;

import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityHomeOfficialControl;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.model.page.HomeOfficialPageModel;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTabSingleClickMessage;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;

public class OfficialHomeContainer implements OnClickListener, IContainer,
		LoadMoreListView.OnLoadMoreListener,
		LoadMoreListView.OnRefreshListener {
	private Context context;
	private LoadMoreListView listView;
	private ComponentAdapter adapter;
	private CommunityHomeOfficialControl homeControl;
	private ErrorView errorView;
	private ImageView publishButton;
	private View rootView;
	private int lastFirstVisiblePosition = 0;

	/**
	 * Decides whether the publish button gets a click handler and pull-to-refresh is enabled, and
	 * whether a refresh also clears unread messages.
	 */
	private boolean isPublishable = false;

	public OfficialHomeContainer(Context context, boolean isPublishable,
			String communityId) {
		this.context = context;
		this.isPublishable = isPublishable;
		homeControl = new CommunityHomeOfficialControl(this, communityId);
		homeControl.loadCategoryConfig();
	}

	/**
	 * Only stores the new community id on the control. Nothing is reloaded until a refresh
	 * happens.
	 */
	@Override
	public void loadPage(String communityId) {
		homeControl.setCommunityId(communityId);
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only once and then returns the cached rootView, so repeated calls reuse the
		// same list, adapter and listeners.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.layout_community_home_tab_container, null);
			errorView = (ErrorView) rootView.findViewById(R.id.error_view);
			listView = (LoadMoreListView) rootView.findViewById(R.id.item_list);
			publishButton = (ImageView) rootView
					.findViewById(R.id.publish_post);
			if (isPublishable) {
				publishButton.setOnClickListener(this);
				listView.setPullRefreshEnable(true);
			}

			listView.setPullLoadEnable(true);
			listView.setOnLoadMoreListener(this);
			listView.setOnRefreshListener(this);
			adapter = new ComponentAdapter(getContext(), listView);
			adapter.setOnScrollListener(scrollListener);
			// A null or whitespace-only community id (for example "  ") shows the empty page
			// instead of the list.
			if (homeControl.getCommunityId() == null
					|| homeControl.getCommunityId().trim().length() == 0) {
				showEmptyView();
			} else {
				showContentView();
			}
		}
		return rootView;
	}

	/**
	 * Rebinds the list after a fling, but only if the fling actually moved it. A touch scroll
	 * records the first visible position, a fling raises CommunityUtil's fling flag, and on idle
	 * the adapter is notified when the flag is set and the position changed. For example, touch at
	 * 3, fling, stop at 12 notifies; stop at 3 does not.
	 */
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				CommunityUtil.setFling(true);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				boolean needUpdate = CommunityUtil.isFling();
				int firstVisiblePosition = listView.getFirstVisiblePosition();
				if (needUpdate
						&& (firstVisiblePosition != lastFirstVisiblePosition)) {
					Logger.log("OfficialHomeContainer", "notify update");
					adapter.notifyDataSetChanged();
				}
				CommunityUtil.setFling(false);
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				CommunityUtil.setFling(false);
				lastFirstVisiblePosition = listView.getFirstVisiblePosition();
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	};

	/**
	 * Unlike showEmptyView and showLoadErrorView, this sets no title, image or button. It returns
	 * the ErrorView so the caller can fill those in.
	 */
	@Override
	public ErrorView showErrorView() {
		setPublishButtonVisible(false);
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		return errorView;
	}

	@Override
	public void showContentView() {
		setPublishButtonVisible(true);
		errorView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Shown when there is no community id or a refresh returned no items without error. Its button
	 * switches back to the list and starts a refresh.
	 */
	public void showEmptyView() {
		setPublishButtonVisible(false);
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		errorView.setTitle(CunAppContext.getContext().getString(
				R.string.community_empty_title));
		errorView.setImage(R.drawable.cun_empty_page_default);

		((TextView) errorView.getButton()).setText(
				CunAppContext.getContext().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showContentView();
				listView.startRefresh();
			}
		});
	}

	/**
	 * Same layout as the empty page but with the error title and image. It is used when a refresh
	 * fails and the list is empty.
	 */
	private void showLoadErrorView() {
		setPublishButtonVisible(false);
		errorView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);

		errorView.setTitle(CunAppContext.getContext().getString(
				R.string.community_error_title));
		errorView.setImage(R.drawable.cun_error_page_default);

		((TextView) errorView.getButton()).setText(
				CunAppContext.getContext().getString(R.string.community_error_refresh));
		errorView.getButton().setVisibility(View.VISIBLE);
		errorView.getButton().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showContentView();
				listView.startRefresh();
			}
		});
	}

	private void setPublishButtonVisible(boolean visible) {
		if (visible) {
			publishButton.setVisibility(View.VISIBLE);
		} else {
			publishButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void refresh() {
		showContentView();
		listView.startRefresh();
	}

	/**
	 * Despite its name, this only unregisters the control from its event bus, and only when the
	 * control exists.
	 */
	@Override
	public void initControl() {
		if (homeControl != null) {
			homeControl.unregisterEventBus();
		}
	}

	@Override
	public void onAttached() {
		Logger.log("OfficialHomeContainer", "onAttached");
		BundlePlatform.register(HomeTabSingleClickMessage.class, tabClickReceiver);
	}

	@Override
	public void onDetached() {
		Logger.log("OfficialHomeContainer", "onDetached");
		BundlePlatform.unregister(HomeTabSingleClickMessage.class, tabClickReceiver);
	}

	@Override
	public void onDestroy() {
	}

	/**
	 * Raw receiver, registered in onAttached and unregistered in onDetached. The cast in onMessage
	 * relies on it being registered only for HomeTabSingleClickMessage.
	 */
	MessageReceiver<HomeTabSingleClickMessage> tabClickReceiver = new MessageReceiver() {

		@Override
		public void onMessage(Message message) {
			onTabClick((HomeTabSingleClickMessage) message);
		}

		public void onTabClick(final HomeTabSingleClickMessage event) {
			// listView is null before createView. A click during a refresh is ignored so the
			// pull-down is not disturbed.
			if (listView != null && !listView.isRefreshing()) {
				listView.setSelection(0);
			}
		}
	};

	public Context getContext() {
		return context;
	}

	/**
	 * Binds the new data, ends the loading state and, when hasMore is false, shows the
	 * community_data_loaded footer text.
	 */
	public void onPageLoadComplete(HomeOfficialPageModel pageModel,
			boolean hasMore) {
		bindPageData(pageModel);
		listView.onLoadCompelete();
		if (!hasMore) {
			listView.showNullData(CunAppContext.getContext().getString(
					R.string.community_data_loaded));
		}
	}

	public void onLoadComplete(boolean hasMore) {
		listView.onLoadCompelete();
		if (!hasMore) {
			listView.showNullData(CunAppContext.getContext().getString(
					R.string.community_data_loaded));
		}
	}

	/**
	 * pageModel must not be null. An empty or missing component list picks the load-error page if
	 * hasError, else the empty page. A non-empty list leaves the current views as they are. Either
	 * way, success or failure is reported under "CommunityHome", with code "101" on failure.
	 */
	public void onRefreshComplete(HomeOfficialPageModel pageModel,
			boolean hasError) {
		listView.onRefreshComplete();
		ArrayList<ComponentDataWrapper> modelList = pageModel.getComponentList();
		if (modelList == null || modelList.size() == 0) {
			if (hasError) {
				showLoadErrorView();
			} else {
				showEmptyView();
			}
		}

		if (hasError) {
			CommunityUtUtil.commitFail("CommunityHome", null,
					"101", null);
		} else {
			CommunityUtUtil.commitSuccess("CommunityHome", null);
		}

	}

	public void bindPageData(HomeOfficialPageModel pageModel) {
		ArrayList<ComponentDataWrapper> modelList = pageModel.getComponentList();
		// A null list leaves the adapter's previous data in place. An empty list replaces it.
		if (modelList != null) {
			adapter.setDataList(modelList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoadMore() {
		homeControl.loadPosts(true);
	}

	/**
	 * Turns load-more back on, then reloads the category config before refreshing the posts.
	 * Publishable pages also reset the unread count to 0 and re-fetch messages.
	 */
	@Override
	public void onRefresh() {
		listView.setPullLoadEnable(true);
		homeControl.loadCategoryConfig();
		homeControl.refresh();
		if (isPublishable) {
			MessageInfoManager.getInstance().setUnreadCount(0);
			CommunityMessageHelper.refreshMessage();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.publish_post) {
			CommunityUtUtil.commitClick("Page_CunCommunityHome", "EnterPublish");
			CommunityActionHelper communityActionHelper = new CommunityActionHelper();
			communityActionHelper
					.checkPublishState(new CommunityActionHelper.ICheckResultCallback() {

						@Override
						public void onResult(int checkResult) {
							// The check result may arrive after this container's context is gone,
							// so nothing is shown when it is null. Results 3 and 4 open
							// CommunityPublishActivity, 1, 2 and 5 show a toast, and any other
							// value does nothing.
							if (getContext() != null) {
								switch (checkResult) {
								case 1:
									UIHelper.showToast(
											getContext(),
											2,
											getContext()
													.getString(
															R.string.community_not_open));
									break;
								case 2:
									UIHelper.showToast(
											getContext(),
											2,
											getContext()
													.getString(
															R.string.community_not_bind));
									break;
								case 3:
								case 4:
									Intent intent = new Intent(getContext(),
											CommunityPublishActivity.class);
									getContext().startActivity(intent);
									break;
								case 5:
									UIHelper.showToast(
											getContext(),
											2,
											getContext()
													.getString(
															R.string.community_unknown));
									break;
								}
							}
						}
					});
		}
	}
}
