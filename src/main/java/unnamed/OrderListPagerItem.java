/*
 * Owns the order-list pages of a ViewPager: one inflated page per count, each with its own list
 * view and LoadMoreFooter, but all sharing one FeedListAdapter. Requests flow from reload,
 * loadNextPage or the footer listener into sendPageMessage, through OrderListHandler, to
 * requestOrders, which posts a list event with a ListLoadCallback. tabPosition picks the page that
 * showEmpty, showError and the scroll save and restore act on, while pageComponent, selectedInfo
 * and searchKey hold the current query state. The batch bar given to setBatchBar is hidden
 * whenever the list is reset and sends its clicks to onClick.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.taobao.cun.bundle.ErrorView;
import com.taobao.order.sdk.component.ComponentType;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.sdk.template.TemplateManager;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.uikit.feature.view.TListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单列表 ViewPager 页面
 * 
 */
public class OrderListPagerItem implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * One view per page, in the same order as loadHelpers.
     */
    private List<View> pageViews;

    int tabPosition;

    /**
     * Indexed like pageViews; isValidPosition checks a tab index against this list.
     */
    List<LoadMoreFooter> loadHelpers;

    /**
     * Paging state of the current result; reload and refresh set it to null, which stops
     * OrderListLoadListener from sending further requests.
     */
    PageComponent pageComponent;

    AbsFragment fragment;

    Activity activity;

    BasicInfo selectedInfo = null;

    BatchBottomBar batchBar;

    /**
     * -1 means nothing is saved; restoreScrollPosition applies the pair only when both are set.
     */
    private int savedFirstPosition = -1;
    private int savedTop = -1;

    String searchKey = null;

    FeedListAdapter adapter;

    private int pageCount;

    public OrderListPagerItem(AbsFragment fragment, int count){
        if (fragment == null)
        {
            throw new IllegalArgumentException("new OrderListViewPagerItemView fail, act is null ");
        }
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        // count sets how many pages initPages builds.
        this.pageCount = count;
        this.adapter = new FeedListAdapter(fragment);
        // The adapter is created before initPages because setupListView attaches it to every
        // page's list.
        this.adapter.setCheckedChangeListener(this);
        this.initPages();
    }

    /**
     * Field initializers run before the constructor body, and the no-argument Handler binds to the
     * constructing thread's looper, so page requests are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler pageHandler = new OrderListHandler(this);

    public List<View> getPageViews(){
        return this.pageViews;
    }

    @SuppressLint("InflateParams")
    private void initPages(){
        this.pageViews = new ArrayList<View>();
        this.loadHelpers = new ArrayList<LoadMoreFooter>();
        for(int i=0; i<pageCount; i++){
            View pageView = LayoutInflater.from(activity).inflate(R.layout.new_orderlist_vew_pager_item, null);
            this.setupListView(pageView);
            this.pageViews.add(pageView);
        }
    }

    private void setupListView(View pageView){
        TListView clrv = (TListView) pageView.findViewById(R.id.clrv_orderList);
        clrv.setOnItemClickListener(new OrderListItemClickListener(this));
        final LoadMoreFooter loadHelper = createLoadHelper();
        clrv.a(loadHelper);
        clrv.a(new ListViewFeature());
        // Every page's list shares this adapter, so clearing its data empties all pages at once.
        clrv.setAdapter(this.adapter);
        loadHelpers.add(loadHelper);
    }

    private LoadMoreFooter createLoadHelper(){
        final LoadMoreFooter loadHelper = new LoadMoreFooter(activity);
        loadHelper.setRefreshEnabled(true);
        loadHelper.setLoadMoreEnabled(true);
        loadHelper.setTips(PagingMessages.messages);
        loadHelper.setLoadMoreListener(new OrderListLoadListener(this, loadHelper));
        return loadHelper;
    }

    /**
     * 重新请求
     * @param selectedInfo
     * @param searchkey
     */
    public void reload(int newTabPostion, BasicInfo selectedInfo, String searchkey){
        //同一个pager重新加载时，记住上次滑动的offset
        if(newTabPostion == tabPosition) {
            saveScrollPosition();
        }
        // Assigned after saveScrollPosition, which reads the list at the old tabPosition.
        this.tabPosition = newTabPostion;
        // Reset order: drop paging state, store the new query, empty the adapter, hide the bar,
        // then request page 1.
        this.pageComponent = null;
        this.selectedInfo = selectedInfo;
        this.searchKey = searchkey;
        adapter.clearData();
        if (batchBar != null)
        {
            batchBar.setBarVisibility(View.GONE);
        }
        sendPageMessage(String.valueOf(1));
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(){
        if (batchBar != null)
        {
            batchBar.setBarVisibility(View.GONE);
        }
        // The next page number is the current page plus one, as in
        // OrderListLoadListener.onLoadMore.
        this.sendPageMessage(String.valueOf(pageComponent.getCurrentPage() + 1L));
    }

    /**
     * 发送页面请求消息
     * @param page
     */
    final void sendPageMessage(String page){
        // Null or empty page strings are dropped without queuing a message.
        if (TextUtils.isEmpty(page))
        {
            return;
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        // The search key is only added when non-empty, so the handler reads null for "search"
        // otherwise.
        if (!TextUtils.isEmpty(searchKey))
        {
            bundle.putString("search", searchKey);
        }
        message.setData(bundle);
        // Going through the handler defers the request to a later turn of its looper rather than
        // running it inside the caller.
        pageHandler.sendMessage(message);
    }

    /**
     * 发送请求
     * @param info
     * @param page
     * @param search
     */
    final void requestOrders(final BasicInfo info, String page, String search){
        ListLoadCallback callback = new ListLoadCallback(this, fragment, page);
        if (TextUtils.isEmpty(search))
        {
            OrderEventFacade.getInstance().postListEvent(activity, info, page, callback);
        }
        else
        {
            // E.g. the search "shoe" becomes {"itemTitle":"shoe"} and is sent as the extra
            // parameter string.
            String params = new JSONObject(Collections.singletonMap("itemTitle", search)).toString();
            OrderEventFacade.getInstance().postListEventWithParam(activity, info, page, params, callback);
        }
    }

    /**
     * 是否为有效的位置
     * @param position
     * @return
     */
    boolean isValidPosition(int position){
        // E.g. with three helpers, positions 0 to 2 are valid, and -1 and 3 are not.
        return loadHelpers != null && position > -1 && position < loadHelpers.size() && loadHelpers.get(position) != null;
    }

    /**
     * 请求完成
     * @param page
     */
    final void onPageRequested(String page){
        // Only the first page posts ControllerRefreshTask, on a new Handler for the calling
        // thread's looper, so it runs after the current work; page must be non-null.
        if (page.equals("1"))
        {
            new Handler().post(new ControllerRefreshTask(this));
        }
    }

    /**
     * 显示空白页
     * @param show
     */
    void showEmpty(boolean show){
        // The empty view and the list swap visibility on the page at tabPosition.
        View view = pageViews.get(tabPosition).findViewById(R.id.empty_bg_layout);
        View list = this.findListView();
        if (show)
        {
            view.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
        else
        {
            view.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    private TListView findListView(){
        View view = pageViews.get(tabPosition);
        TListView listview = (TListView) view.findViewById(R.id.clrv_orderList);
        return listview;
    }

    /**
     * 显示刷新按钮界面
     * @param isNetworkError
     * @param msg
     */
    final void showError(boolean isNetworkError, String msg){
        // This is the same empty_bg_layout view as in showEmpty, cast to ErrorView; the network
        // branch sets only the image and button target, so title and texts keep their earlier
        // values.
        ErrorView errorView = (ErrorView) pageViews.get(tabPosition).findViewById(R.id.empty_bg_layout);
        if (isNetworkError)
        {
            errorView.getButton().setOnClickListener(new ReloadClickListener3(this));
            errorView.setImage(R.drawable.error_network);
        }
        else
        {
            errorView.setTitle(TextUtils.isEmpty(msg)?activity.getString(R.string.order_no_order_tips):msg);
            errorView.setContent(activity.getString(R.string.order_no_order_subtips));
            errorView.setImage(R.drawable.error_no_order);
            errorView.setButtonText(activity.getString(R.string.order_no_order_button));
            errorView.getButton().setOnClickListener(new HomeClickListener3(this));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
    }

    /**
     * A null bar is stored as well, and every visibility call then skips it.
     */
    public void setBatchBar(BatchBottomBar batchBar){
        this.batchBar = batchBar;
        if (batchBar != null)
        {
            batchBar.setClickListener(this);
        }
    }

    /**
     * 批量支付按钮点击事件
     */
    @Override
    public void onClick(View v)
    {
        // Only a view with id orderlist_batch_btn starts batch pay; clicks from any other view do
        // nothing.
        if (v.getId() == R.id.orderlist_batch_btn)
        {
            // The SDK is initialised on demand before the batchPay template is read from
            // TemplateManager.
            if (!SdkInitHelper.isSdkReady())
            {
                SdkInitHelper.initSdk(activity);
            }
            BasicInfo info = (BasicInfo) TemplateManager.getTemplateManager().getViewTemplateMap(
                    TemplateKeys.templateKey4).get("batchPay");
            StorageComponent component = new StorageComponent();
            // The main order ids are gathered from all rows currently in the shared adapter.
            component.setMainOrderId(OrderListUtils.getMainOrderIds(adapter.getData()));
            // The action is chosen by component type CHECKBOX with no tag and runs with the
            // batchPay template info.
            ClickAction action = ComponentActionFactory.createComponentAction(null, ComponentType.CHECKBOX);
            if (action != null)
            {
                action.handleClick(fragment, component, info);
            }
        }
    }

    /**
     * If the list has no child views, only the position is saved and savedTop keeps its previous
     * value.
     */
    private void saveScrollPosition(){
        TListView listView = this.findListView();
        if (listView != null)
        {
            savedFirstPosition = listView.getFirstVisiblePosition();
            if (listView.getChildAt(0) != null)
            {
                savedTop = listView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * The saved values are cleared after every call, so an offset is applied at most once.
     */
    final void restoreScrollPosition(){
        if (savedFirstPosition != -1 && savedTop != -1)
        {
            TListView listView = this.findListView();
            if (listView != null)
            {
                listView.setSelectionFromTop(savedFirstPosition, savedTop);
            }
        }
        savedFirstPosition = -1;
        savedTop = -1;
    }

    public BasicInfo getSelectedInfo()
    {
        return selectedInfo;
    }

    public void release()
    {
        
    }

}
