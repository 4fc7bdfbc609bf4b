/*
 * Shows the detail of one order. onActivityCreated takes the order id and archive flag from the
 * launching intent, closing the activity when no id is found, and registers a receiver whose
 * refresh broadcast sets mNeedRefresh; onResume turns that flag into a query through
 * OrderDetailQueryClient. Results arrive in onData. When the order lists a sub-auction id other
 * than "0", a station lookup runs first, and handleMessage copies the seller nick into the order
 * before binding. Binding goes through one DetailPanelHolder, and onDestroy releases it,
 * unregisters the receiver and cancels the client.
 */
package com.taobao.order.ui.detail.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.OrderListFragment;
import com.taobao.order.ui.list.OrderSearchResultActivity;
import com.taobao.uikit.extend.component.TBErrorView;

import java.util.List;

import unnamed.ActivityStateHelper;
import unnamed.ApiResultMessage;
import unnamed.BroadcastHelper;
import unnamed.DetailHolder;
import unnamed.DetailPanelHolder;
import unnamed.HolderFactory;
import unnamed.LoadingDialogHelper;
import unnamed.OrderDetailData;
import unnamed.OrderDetailQueryClient;
import unnamed.OrderDetailTracker;
import unnamed.OrderDetailView;
import unnamed.R;
import unnamed.RetryClickListener;
import unnamed.StationQuery;
import unnamed.TraceLogger;
import unnamed.WeakFragmentHandler;

/**
 * 订单详情页面
 *
 */
@SuppressLint("NewApi")
public class OrderDetailFragment extends AbsFragment implements OrderDetailView<OrderDetailData> {

    /**
     * Tag for TraceLogger, taken from the runtime class, so a subclass logs under its own simple
     * name.
     */
    private final String TAG = getClass().getSimpleName();
    
    /**
     * Three keys that may carry the order id, checked both as intent extras and as data URI query
     * parameters.
     */
    public static final String IN_PARAM_BIZ_ORDER_ID = "bizOrderId";
    
    public static final String IN_PARAM_PAY_ORDER_ID = "payOrderId";
    
    public static final String IN_PARAM_ORDER_ID = "orderId";
    
    
    /**
     * Two keys for the archive flag; isArchive turns whichever value is found into a boolean.
     */
    public static final String IN_PARAM_ARCHIVE = "archive";
    
    public static final String IN_PARAM_IS_ARCHIVE_ORDER = "isArchivedOrder";
    
    /**
     * Null until readInputParam finds a non-empty id; refreshActivity does nothing while it stays
     * empty.
     */
    private String mOrderId = null;
    
    /**
     * Starts empty, but readInputParam can leave it null when no key is present; isArchive treats
     * both as not archived.
     */
    private String mArchive = "";
    
    /**
     * Created once in newOnData and reused for every later bind; released in onDestroy.
     */
    private DetailPanelHolder mHolder = null;
    
    /**
     * 来自哪个页面；不是从订单列表或搜索结果页进入时，退出时需要释放应用状态
     * @see com.taobao.order.ui.list.OrderListFragment
     */
    public static final String IN_FROM = "from";
    
    /**
     * Only raises mNeedRefresh, so any number of refresh broadcasts received while the page is
     * paused lead to a single query at the next onResume.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("refresh", false)) {
                    mNeedRefresh = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialised here only if nobody has done it yet; onDestroy releases it unless the page
        // was opened from the order list or search result.
        if(!ActivityStateHelper.isInitialized()){
            ActivityStateHelper.initialize(getActivity());
        }
        // The create stage spans input parsing, fetching and the first render; it ends in
        // newOnData.
        OrderDetailTracker.begin(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_CREATE);
        // Without an order id nothing can be loaded, so the host activity closes and the receiver
        // is never registered.
        if (!readInputParam(getActivity().getIntent())) {
            getActivity().finish();
        }else{
            BroadcastHelper.register(getActivity(), mBroadcastReceiver, "broadcast_detail_activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.orderdetail_activity, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();        
        // The flag is cleared only after the query has been started, so one pending refresh yields
        // exactly one query per resume.
        if (mNeedRefresh) {
            // Ends in onData when the result arrives.
            OrderDetailTracker.begin(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_FETCH);
            refreshActivity();
            mNeedRefresh = false;
        }
    }
    
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mHolder != null){
            mHolder.release();
        }
        Intent intent = getActivity().getIntent();
        try {
            if (intent != null) {
                Bundle data = intent.getExtras();
                // A missing extras bundle counts as an unknown source page and leads to the
                // release branch.
                String fromPage = data == null ? "" : data.getString(IN_FROM);
                // The source is compared by simple class name, ignoring case. Coming from
                // OrderListFragment or OrderSearchResultActivity only logs, while any other or
                // missing source releases ActivityStateHelper.
                if(!TextUtils.isEmpty(fromPage) && ( fromPage.equalsIgnoreCase(OrderListFragment.class.getSimpleName())
                            || fromPage.equalsIgnoreCase(OrderSearchResultActivity.class.getSimpleName()) ) ){
                    TraceLogger.log(TAG,"from order nativie :" + data.getString(IN_FROM));
                }else{
                    
                    ActivityStateHelper.release();
                    
                }
                        
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (mBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after unregistering so this block is skipped if reached again.
            mBroadcastReceiver = null;
        }
        
        // Any query still running on the client is cancelled, and the client is dropped with the
        // fragment.
        if(mQueryDetailClient != null){
            mQueryDetailClient.cancel();
            mQueryDetailClient = null;
        }
    }

    
    @Override
    protected String getUTPageName() {
        return "OrderDetail";
    }
    
    
    /**
     * 读取输入参数
     */
    private boolean readInputParam(Intent intent) {
        // Extras are read first, trying bizOrderId, then payOrderId, then orderId, and for the
        // flag archive, then isArchivedOrder. The data URI fills only values still empty, and
        // there payOrderId comes before bizOrderId. For example, no extras and a URI with
        // bizOrderId=5&payOrderId=7 give mOrderId "7". Success means a non-empty order id was
        // found.
        boolean isSucc = false;
        if (intent != null) {
            // Cleared so the result depends only on this intent.
            mOrderId = null;
            try {                
                mOrderId = intent.getStringExtra(IN_PARAM_BIZ_ORDER_ID);
                if(TextUtils.isEmpty(mOrderId)){
                    mOrderId = intent.getStringExtra(IN_PARAM_PAY_ORDER_ID);
                    if(TextUtils.isEmpty(mOrderId)){
                        mOrderId = intent.getStringExtra(IN_PARAM_ORDER_ID);
                    }
                }
                
                mArchive = intent.getStringExtra(IN_PARAM_ARCHIVE);
                if(TextUtils.isEmpty(mArchive)){
                    mArchive = intent.getStringExtra(IN_PARAM_IS_ARCHIVE_ORDER);
                }
            } catch (Exception e) {
                // A failure while reading extras is only logged; the URI lookups below still run.
                e.printStackTrace();
            }
            
            Uri uri = intent.getData();
            if (null != uri) {
                if(TextUtils.isEmpty(mArchive)){
                    mArchive = intent.getData().getQueryParameter(IN_PARAM_ARCHIVE);
                    if(TextUtils.isEmpty(mArchive)){
                        mArchive = intent.getData().getQueryParameter(IN_PARAM_IS_ARCHIVE_ORDER);
                    }
                }
                if(TextUtils.isEmpty(mOrderId)){
                    mOrderId = uri.getQueryParameter(IN_PARAM_PAY_ORDER_ID);
                    if(TextUtils.isEmpty(mOrderId)){
                        mOrderId = uri.getQueryParameter(IN_PARAM_BIZ_ORDER_ID);
                    } 
                    if(TextUtils.isEmpty(mOrderId)){
                        mOrderId = uri.getQueryParameter(IN_PARAM_ORDER_ID);
                    }
                }
            }

            if (!TextUtils.isEmpty(mOrderId)) {
                isSucc = true;
            }
        }

        return isSucc;
    }
    /**
     * True only for "1" or a case-insensitive "true". For example, "TRUE" gives true, while "yes",
     * empty or null give false.
     */
    private boolean isArchive(){
        return "1".equals(mArchive) || "true".equalsIgnoreCase(mArchive);
    }
    
    
    /**
     * Built lazily by refreshActivity and reused across refreshes; cancelled and cleared in
     * onDestroy.
     */
    private OrderDetailQueryClient mQueryDetailClient;
    @Override
    public void refreshActivity() {
        if (!TextUtils.isEmpty(mOrderId)) {
            // The first call binds a new client to this fragment. Later calls cancel the previous
            // query on the same client before issuing the next one.
            if(mQueryDetailClient == null){
                mQueryDetailClient = new OrderDetailQueryClient(this,this);
            }else{
                mQueryDetailClient.cancel();
            }
            mQueryDetailClient.query(mOrderId,isArchive());
            mQueryDetailClient.start();
        }
    }
    
    
    /**
     * Keeps the order data next to the station reply. StationQuery receives a Message obtained
     * from this handler, and when it is dispatched the saved data goes with it to the fragment's
     * handleMessage.
     */
    static class OrderDetailHandler extends WeakFragmentHandler<OrderDetailFragment>{

        OrderDetailData data;
        public OrderDetailHandler(OrderDetailFragment activity,OrderDetailData data) {
            super(activity);
            this.data = data;
        }

        @Override
        protected void dispatchToFragment(Message msg, OrderDetailFragment fragment) {
            fragment.handleMessage(msg ,data);
        }
        
    }
    
    /**
     * Ends the fetch stage and begins the render stage. With null data nothing is bound and both
     * render and create stay open. Otherwise either a station lookup runs and rendering waits for
     * handleMessage, or the data is bound at once.
     */
    @Override 
    public void onData(OrderDetailData data) {
        OrderDetailTracker.end(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_FETCH);
        OrderDetailTracker.begin(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_RENDER);
        if(data != null ){
            List<String> stasionIdList = data.getOrder().getSubAuctionIds();
            // With no sub-auction id list, the station lookup is skipped.
            if(stasionIdList == null){
                newOnData(data);
                return;
            }
            // The "0" default lets a list holding only "0" entries, such as ["0","0"], fall
            // through to direct rendering.
            String stationId = "0";
            for(String id:stasionIdList){
                // Takes the first id for which "0".endsWith(id) is false; ["0","123","456"] gives
                // "123".
                if(!"0".endsWith(id)){
                    stationId = id;
                    break;
                }
            }
            if("0".endsWith(stationId)){
                newOnData(data);
            }else{
                
                // Shown here and hidden in handleMessage once the station reply arrives.
                setLoadingViewVisiable(true);
                // The handler holds data, so the order is still at hand when the reply is
                // dispatched back to handleMessage.
                Message message = new OrderDetailHandler(this,data).obtainMessage();
                StationQuery service = new StationQuery();
                service.query(message,String.valueOf(stationId));
            }
        }

    }
    void handleMessage(Message msg,OrderDetailData data) {
        // The loading view is hidden and the page is bound in every case. The station's sellerNick
        // is applied only when the query succeeded, returned data and the order has a storage field.
        setLoadingViewVisiable(false);
        ApiResultMessage resultMessage = (ApiResultMessage) msg.obj;
        ProviderResponseDate responseData = null;
        if(resultMessage.getResponse() != null){
            responseData = resultMessage.getResponse().getResponseData();
        }
        if( resultMessage.isSuccess() && responseData != null
             && data.getOrder().getStorageField() != null){
              data.getOrder().getStorageField().sellerNick = responseData.sellerNick;
             }
        newOnData(data);
    }
    /**
     * The holder is built on first use only. If the factory returns something other than a
     * DetailPanelHolder, mHolder stays null, nothing is bound, and the next call asks the factory
     * again.
     */
    private void newOnData(OrderDetailData data){

        if(mHolder == null){
            DetailHolder holder = HolderFactory.create(this, data);
            if(holder instanceof DetailPanelHolder){
                mHolder = (DetailPanelHolder)holder;
                // createView runs once, before the first bind; later data only rebinds.
                mHolder.createView(null);
                
            }
        }
        if(mHolder != null){
            mHolder.bind(data);
        }
        // Both stages close even when no holder could be made.
        OrderDetailTracker.end(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_RENDER);
        OrderDetailTracker.end(OrderDetailTracker.TRACE_GROUP, OrderDetailTracker.STAGE_CREATE);
    }

   
    /**
     * Swaps the error view and sc_order_root, so exactly one of them is visible. An empty errorMsg
     * falls back to the generic network error title, and the positive button retries through a
     * RetryClickListener bound to this fragment.
     */
    @Override
    public void setNetErrorLayoutVisiable(boolean isShow, String errorMsg) {
        
        Activity activity = getActivity();
        TBErrorView errorView = (TBErrorView) activity.findViewById(R.id.net_error_view);
        View view = activity.findViewById(R.id.sc_order_root);
        if (isShow) {
            errorView.setTitle(TextUtils.isEmpty(errorMsg) ? getString(R.string.net_error_tips)
            		: errorMsg);
            errorView.setIconfont(getString(R.string.uik_icon_wifi));
            errorView.setSubTitle(getString(R.string.net_error_subtips));
            errorView.a(TBErrorView.ButtonType.BUTTON_POSITIVE, getString(R.string.net_error_button), new RetryClickListener(this));
            errorView.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        } else{
            errorView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Drives LoadingDialogHelper on the host activity; onData shows it before a station lookup and
     * handleMessage hides it.
     */
    @Override
    public void setLoadingViewVisiable(boolean isVisible) {
        if (isVisible) {
            LoadingDialogHelper.show(getActivity());
        } else {
            LoadingDialogHelper.hide(getActivity());
        }
    }
    
}
