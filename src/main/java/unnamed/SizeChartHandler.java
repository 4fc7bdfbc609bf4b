package unnamed;

import com.taobao.android.detail.fragment.size.TBSizeChartFragment;
import com.taobao.android.detail.sdk.model.network.tbsize.TBSizeChartModel;
import com.taobao.android.detail.sdk.request.size.TBSizeChartClient;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Shows the size chart dialog for the current item. The last loaded model is cached in
 * sizeChartModel, so a repeat event without forceRefresh skips the network request.
 */
public class SizeChartHandler implements MtopCallback2, EventSubscriber {
    private TBSizeChartFragment sizeChartFragment;
    private TBSizeChartModel sizeChartModel;
    private DetailActivity activity;

    public SizeChartHandler(DetailActivity activity) {
		super();
        this.activity = activity;
	}
    
    /**
     * 尺码表请求成功回调
     */
    public void onModelLoaded(TBSizeChartModel model) {
        // Request callbacks can arrive after the activity has been destroyed; they are dropped
        // here so no dialog is touched after that.
        if (activity == null || activity.destroyed()) {
            return;
        }
        
        if (sizeChartFragment != null) {
            sizeChartFragment.showLoading(false);
        }
        
        // The result is cached even when it is null, so after a failed load the next showSizeChart
        // sends a new request.
        sizeChartModel = model;
        if (model == null) {
            showLoadFailedToast();
            return;
        }
        
        activity.getController().sizeChartFragment.fillData(sizeChartModel);
        
    }
    
    private void showLoadFailedToast() {
        UiUtils.showToast("\u5929\u5566\u565c\uff0c\u6682\u65f6\u6ca1\u6709\u52a0\u8f7d\u6210\u529f");
    }
    
    /**
     * 尺码表请求失败回调
     */
    public void onRequestFailed(MtopResponse response) {
        if (activity == null || activity.destroyed()) {
            return; 
        }
        
        if (sizeChartFragment != null) {
            sizeChartFragment.showLoading(false);
        }
        
        showLoadFailedToast();
    }

    @Override
    public EventResult handleEvent(EventSource message) {
        return showSizeChart((SizeChartEvent)message);
    }

    public EventResult showSizeChart(SizeChartEvent detailMainShowSizeChartEvent) {
        ResultType result;
        
        if (activity == null || activity.destroyed()) {
            result = ResultType.FAILURE;
        } else {
            DetailController controller = activity.getController();
            
            
            if (controller == null) {
            		result = ResultType.FAILURE;
            } else {
	            //显示尺码表
	            if (null == controller.sizeChartFragment) {
	            	sizeChartFragment = new TBSizeChartFragment();
	            	controller.sizeChartFragment = sizeChartFragment;
	            }
	            // sizeChartShowing stops a second event from showing the same dialog again. This
	            // handler never resets it.
	            if (!controller.sizeChartShowing) {
	            	controller.sizeChartFragment.show(activity.getSupportFragmentManager(), "TBSizeChartFragment");
	            	controller.sizeChartShowing = true;
	            }
			
	            //缓存过直接刷新,没有需要请求
	            if (sizeChartModel != null && !detailMainShowSizeChartEvent.forceRefresh) {
	                controller.sizeChartFragment.fillData(sizeChartModel);
	            } else {
	                DataReader dataReader = activity.getController().dataReader;
	                String userId = AdapterRegistry.getLoginAdapter().getUserId();
	                SizeChartRequestParams param = new SizeChartRequestParams(userId, dataReader.getItemId(), dataReader.getSellerId());
	                
	                final TBSizeChartClient sizeChartClient = new TBSizeChartClient(param,
	                        UiUtils.getAppVersion(), this);
	                sizeChartClient.execute();
	                // The loading indicator is turned on after the request starts. Both the
	                // success and the failure callback hide it again.
	                controller.sizeChartFragment.showLoading(true);
	            }
	            result = ResultType.SUCCESS;
            }
        }
        return result;
    }

    @Override
    public ThreadMode getThreadMode() {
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
