/*
 * Hosts the local community home tab: a pull-to-refresh, load-more list of dynamic components, an
 * error or empty page, and an optional publish button. Loading is delegated to
 * CommunityHomeLocalControl, which is built with this container and whose results arrive through
 * appendPage, finishLoadMore, finishRefresh and renderPage. A scroll listener records fling state
 * in CommunityUtil and redraws the list once a fling has moved it. onAttached and onDetached
 * register and unregister a receiver that scrolls to the top when the home tab is clicked again.
 * Most view methods need createView to have run first, because the views are null until then.
 */
package com.taobao.cun.bundle.community.ui.container;

import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityHomeLocalControl;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.manager.MessageInfoManager;
import com.taobao.cun.bundle.community.model.page.HomeLocalPageModel;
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

public class LocalHomeContainer implements View.OnClickListener, IContainer, LoadMoreListView.OnLoadMoreListener,
    LoadMoreListView.OnRefreshListener {
    private View rootView;

    private Context context;

    private ErrorView errorView;

    private LoadMoreListView listView;

    private CommunityHomeLocalControl control;

    private ComponentAdapter adapter;

    private ImageView publishButton;

    /**
     * First visible position, taken when a touch scroll starts and compared when scrolling goes
     * idle.
     */
    private int lastFirstVisiblePosition = 0;

    /**
     * Gates both the publish button and the resetting of the unread message count during a
     * refresh.
     */
    private boolean showPublish = false;

    public LocalHomeContainer(Context context, boolean showPublish,String communityId) {
        this.context = context;
        this.showPublish = showPublish;
        control = new CommunityHomeLocalControl(this, communityId, showPublish);
    }

    @Override
    public void setParam(String communityId) {
        control.setCommunityId(communityId);
    }

    /**
     * Example: a touch starts at position 3 and records 3, a fling sets the flag, and the list
     * goes idle at position 12, so the adapter redraws; had it gone idle at 3, nothing would be
     * redrawn.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // 停止滚动后，若期间发生过快速滑动且位置有变化则刷新列表
                    boolean needsUpdate = CommunityUtil.isFling();
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    if (needsUpdate && firstVisiblePosition != lastFirstVisiblePosition) {
                        Logger.log("LocalHomeContainer", "notify update");
                        adapter.notifyDataSetChanged();
                    }
                    // Clearing the flag after every idle stops a later idle that had no fling from
                    // redrawing again.
                    CommunityUtil.setFling(false);

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    // Any earlier fling is forgotten once a new drag begins, so only a fling after
                    // this drag can trigger the idle redraw.
                    CommunityUtil.setFling(false);
                    lastFirstVisiblePosition = listView.getFirstVisiblePosition();
                    break;

                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    CommunityUtil.setFling(true);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

        }
    };

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are inflated and listeners wired only on the first call; later calls return the
        // same root and ignore the bundle.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.layout_community_home_tab_container, null);
            errorView = (ErrorView) rootView.findViewById(R.id.error_view);
            publishButton = (ImageView) rootView.findViewById(R.id.publish_post);
            if (showPublish) {
                publishButton.setVisibility(View.VISIBLE);
                // The click listener is attached only when publishing is allowed, so onClick never
                // sees the button otherwise.
                publishButton.setOnClickListener(this);
            }
            listView = (LoadMoreListView) rootView.findViewById(R.id.item_list);

            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);

            listView.setOnLoadMoreListener(this);
            listView.setOnRefreshListener(this);

            // The scroll listener is handed to the adapter rather than set on the list directly.
            adapter = new ComponentAdapter(context, listView);
            adapter.setOnScrollListener(scrollListener);

            // A null or whitespace-only community id, such as "  ", shows the empty page instead
            // of the list.
            if (control.getCommunityId() == null
                || control.getCommunityId().trim().length() == 0) {
                showEmpty();
            } else {
                showList();
            }
        }
        return rootView;
    }

    /**
     * Hides the publish button and returns the error view so the caller can fill in its content;
     * unlike showErrorPage, this sets no title, image or button here.
     */
    @Override
    public ErrorView showError() {
        setPublishVisible(false);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        return errorView;
    }

    @Override
    public void showList() {
        setPublishVisible(true);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the error page, the publish button stays visible when allowed, and the retry button
     * switches back to the list and starts a refresh.
     */
    public void showEmpty() {
        setPublishVisible(true);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getContext().getString(R.string.community_home_empty_title));
        errorView.setImage(R.drawable.cun_empty_page_default);
        ((TextView) errorView.getButton()).setText(
            CunAppContext.getContext().getString(R.string.community_error_refresh));

        errorView.getButton().setVisibility(View.VISIBLE);
        // Each call installs a fresh listener on the same button, replacing the one set by
        // showEmpty or showErrorPage before.
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList();
                listView.startRefresh();
            }
        });
    }

    private void showErrorPage() {
        setPublishVisible(false);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getContext().getString(R.string.community_error_title));
        errorView.setImage(R.drawable.cun_error_page_default);
        ((TextView) errorView.getButton()).setText(
            CunAppContext.getContext().getString(R.string.community_error_refresh));

        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList();
                listView.startRefresh();
            }
        });
    }

    /**
     * The button shows only when both the caller and showPublish agree; with showPublish false it
     * stays GONE even for true.
     */
    private void setPublishVisible(boolean isVisible) {
        if (isVisible && showPublish) {
            publishButton.setVisibility(View.VISIBLE);
        } else {
            publishButton.setVisibility(View.GONE);
        }
    }

    /**
     * Lets outside code trigger a reload: it switches back to the list and starts the list's
     * refresh.
     */
    @Override
    public void refresh() {
        showList();
        listView.startRefresh();
    }

    @Override
    public void onDestroy() {
        if (control != null) {
            control.onDestroy();
        }

    }

    @Override
    public void onAttached() {
        Logger.log("LocalHomeContainer", "onAttached");
        // Paired with the unregister call in onDetached, so tab clicks are handled only while the
        // container is attached.
        BundlePlatform.registerReceiver(HomeTabSingleClickMessage.class, homeTabClickReceiver);
    }

    @Override
    public void onDetached() {
        Logger.log("LocalHomeContainer", "onDetached");

        BundlePlatform.unregisterReceiver(HomeTabSingleClickMessage.class, homeTabClickReceiver);
    }

    @Override
    public void onTabSwitch() {
        Logger.log("LocalHomeContainer", "onTabSwitch");

        // Switching tabs hides the announcement entrance held by the control.
        control.hideAnnouncementEntrance();
    }

    /**
     * Declared with the raw MessageReceiver type, so onMessage gets a plain Message and casts it.
     */
    MessageReceiver<HomeTabSingleClickMessage> homeTabClickReceiver = new MessageReceiver() {

        @Override
        public void onMessage(Message message) {
            scrollToTop((HomeTabSingleClickMessage) message);
        }

        public void scrollToTop(HomeTabSingleClickMessage message) {
            // The jump is skipped before createView has built the list and while a refresh is
            // running.
            if ((null == listView) || listView.isRefreshing()) {
                return;
            }
            listView.setSelection(0);
        }
    };

    public Context getContext() {
        return context;
    }

    /**
     * renderPage passes the model's whole list to setData, so the list then shows exactly that
     * list; with hasMore false the footer shows the all-loaded text.
     */
    public void appendPage(HomeLocalPageModel model, boolean hasMore) {
        renderPage(model);
        listView.onLoadCompelete();
        if (!hasMore) {
            listView.showNullData(CunAppContext.getContext().getString(R.string.community_data_loaded));
        }
    }

    /**
     * Ends a load-more pass without touching the data, updating the footer in the same way as
     * appendPage.
     */
    public void finishLoadMore(boolean hasMore) {
        listView.onLoadCompelete();
        if (!hasMore) {
            listView.showNullData(CunAppContext.getContext().getString(R.string.community_data_loaded));
        }
    }

    /**
     * The model must be non-null, since its list is read straight away.
     */
    public void finishRefresh(HomeLocalPageModel model, boolean isError) {
        listView.onRefreshComplete();
        // A null or empty list switches to the error page or the empty page; a non-empty list
        // stays shown even when isError is true.
        if (model.getDataList() == null || model.getDataList().size() == 0) {
            if (isError) {
                showErrorPage();
            } else {
                showEmpty();
            }
        }
    		// Success or failure (code "101") is reported from isError alone, so an error with 5
    		// items still keeps the list and reports a failure.
    		if (isError) {
			CommunityUtUtil.commitFail("CommunityHome", null, "101", null);
		}else {
			CommunityUtUtil.commitSuccess("CommunityHome", null);
		}
    }

    /**
     * A null list leaves the views as they are; any non-null list, even an empty one, switches to
     * the list and replaces the adapter data.
     */
    public void renderPage(HomeLocalPageModel model) {
        ArrayList<ComponentDataWrapper> datas = model.getDataList();
        if (datas != null) {
            showList();
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadMore() {

        control.loadPosts(true);

    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on before every refresh.
        listView.setPullLoadEnable(true);
        control.refresh();
        // Only the instance that shows the publish button clears the unread count to 0 and syncs
        // the message count.
        if (showPublish) {
            MessageInfoManager.getInstance().setUnreadCount(0);
            CommunityMessageHelper.syncMessageCount();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the publish button is handled here; after the click is recorded, the permission
        // check answers through a callback.
        if (view.getId() == R.id.publish_post) {
            CommunityUtUtil.ctrlClicked("Page_CunCommunityHome", "EnterPublish");
            new CommunityActionHelper().checkPublishPermission(new CommunityActionHelper.ICheckResultCallback() {
                @Override
                public void onResult(int checkResult) {
                    // The context is checked for null before the result is used.
                    if (getContext() != null) {
                        switch (checkResult) {
                            // Results 1, 2 and 5 each show a toast, 3 and 4 open the publish
                            // screen, and any other value does nothing.
                            case 1://未开通
                                UIHelper.showToast(getContext(), 2,
                                    getContext().getString(R.string.community_not_open));
                                break;
                            case 2://未绑定
                                UIHelper.showToast(getContext(), 2,
                                    getContext().getString(R.string.community_not_bind));
                                break;
                            case 3:
                            case 4:
                                Intent intent = new Intent(getContext(), CommunityPublishActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case 5://未知
                                UIHelper.showToast(getContext(), 2,
                                    getContext().getString(R.string.community_unknown));
                                break;
                        }
                    }
                }
            });

        }
    }
}
