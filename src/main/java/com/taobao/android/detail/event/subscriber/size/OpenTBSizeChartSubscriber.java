/*
 * Opens a size chart dialog for the current item in response to a size chart event and fills it
 * with data, either from the last loaded model or from a fresh network request. showSizeChart runs
 * on the main thread, creates the dialog fragment on first use and shows it once per open cycle
 * through the controller's sizeChartShowing flag. It then either refills the dialog from the cache
 * or starts a request with this object as callback. onSuccess and onFailure cast the result and
 * pass it to onModelLoaded or onRequestFailed, which clear the loading state and either fill the
 * dialog or show a failure toast.
 */
package com.taobao.android.detail.event.subscriber.size;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.event.definition.SizeChartEvent;
import com.taobao.android.detail.fragment.size.TBSizeChartFragment;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.network.tbsize.TBSizeChartModel;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.size.TBSizeChartClient;
import com.taobao.android.detail.sdk.request.size.TBSizeChartParams;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import mtopsdk.mtop.domain.MtopResponse;
import unnamed.MtopCallback2;

/**
 * Shows the size chart dialog for the current item. The last loaded model is cached in
 * sizeChartModel, so a repeat event without forceRefresh skips the network request (25001).
 */
public class OpenTBSizeChartSubscriber implements MtopCallback2, EventSubscriber {
    private TBSizeChartFragment sizeChartFragment;
    private TBSizeChartModel sizeChartModel;
    private DetailActivity activity;

    public OpenTBSizeChartSubscriber(DetailActivity activity) {
		super();
        this.activity = activity;
	}
    
    /**
     * 尺码表请求成功回调
     */
    public void onModelLoaded(TBSizeChartModel model) {
        // The response can arrive after the page is gone, so nothing is touched once the activity
        // is null or destroyed.
        if (activity == null || activity.destroyed()) {
            return;
        }
        
        if (sizeChartFragment != null) {
            sizeChartFragment.showLoading(false);
        }
        
        // A null model is stored too, which clears the cache so the next event without
        // forceRefresh sends a new request instead of refilling old data.
        sizeChartModel = model;
        if (model == null) {
            showLoadFailedToast();
            return;
        }
        
        activity.getController().sizeChartFragment.fillData(sizeChartModel);
        
    }
    
    private void showLoadFailedToast() {
        CommonUtils.showToast("\u5929\u5566\u565c\uff0c\u6682\u65f6\u6ca1\u6709\u52a0\u8f7d\u6210\u529f");
    }
    
    /**
     * 尺码表请求失败回调
     */
    public void onRequestFailed(MtopResponse response) {
        // The failure path leaves any cached model in place, so a later event without forceRefresh
        // still shows it.
        if (activity == null || activity.destroyed()) {
            return; 
        }
        
        if (sizeChartFragment != null) {
            sizeChartFragment.showLoading(false);
        }
        
        showLoadFailedToast();
    }

    @Override
    public EventResult handleEvent(Event message) {
        return showSizeChart((SizeChartEvent)message);
    }

    public EventResult showSizeChart(SizeChartEvent detailMainShowSizeChartEvent) {
        EventResult result;
        
        if (activity == null || activity.destroyed()) {
            // Events that arrive while the page is missing or destroyed report FAILURE and start
            // no request.
            result = DetailEventResult.FAILURE;
        } else {
            DetailController controller = activity.getController();
            
            
            if (controller == null) {
            		result = DetailEventResult.FAILURE;
            } else {
	            //显示尺码表
	            if (null == controller.sizeChartFragment) {
	            	// The new fragment is kept both here, for the loading indicator in the
	            	// callbacks, and on the controller, so later events reuse it.
	            	sizeChartFragment = new TBSizeChartFragment();
	            	controller.sizeChartFragment = sizeChartFragment;
	            }
	            // sizeChartShowing stops a second event from showing the same dialog again;
	            // CloseTBSizeChartSubscriber clears it when the dialog is cancelled.
	            if (!controller.sizeChartShowing) {
	            	controller.sizeChartFragment.show(activity.getSupportFragmentManager(), "TBSizeChartFragment");
	            	controller.sizeChartShowing = true;
	            }
			
	            //缓存过直接刷新,没有需要请求
	            if (sizeChartModel != null && !detailMainShowSizeChartEvent.forceRefresh) {
	                controller.sizeChartFragment.fillData(sizeChartModel);
	            } else {
	                // Request parameters come from the logged-in user id plus the item and seller
	                // ids of the controller's node bundle.
	                NodeBundleWrapper dataReader = activity.getController().nodeBundle;
	                String userId = CommonUtils.getLoginAdapter().getUserId();
	                TBSizeChartParams param = new TBSizeChartParams(userId, dataReader.getItemId(), dataReader.getSellerId());
	                
	                final TBSizeChartClient sizeChartClient = new TBSizeChartClient(param,
	                        CommonUtils.getAppVersion(), this);
	                sizeChartClient.execute();
	                // Loading is switched on after the request starts and switched off by
	                // whichever callback runs.
	                controller.sizeChartFragment.showLoading(true);
	            }
	            // SUCCESS means the dialog was shown or a refresh was started; a failed request is
	            // reported only through the toast.
	            result = DetailEventResult.SUCCESS;
            }
        }
        return result;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Runs on the main thread because it shows a fragment and changes views.
        return ThreadMode.MainThread;
    }

    @Override
    public void onFailure(Object obj) {
        onRequestFailed((MtopResponse) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        onModelLoaded((TBSizeChartModel) obj);
    }

}
