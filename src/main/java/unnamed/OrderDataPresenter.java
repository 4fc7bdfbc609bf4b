/*
 * Loads order detail for one order id and drives the fragment's loading, error and limit views
 * from the request callbacks. init must run before start, which makes sure the SDK is ready, then
 * queries the detail and keeps the returned request info so cancel can post it. On success the
 * first MainCell goes to the listener. The fragment is read through mAct each time and skipped
 * when it is gone. The operation callbacks that open pages or show dialogs do nothing here.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderDataPresenter extends FragmentHolder<MainCell> implements
		OperateListener {
	private String orderId;
	private BasicInfo currentInfo = null;
	/**
	 * Passed to the query so the caller can ask for a forced refresh.
	 */
	private boolean forceRefresh = false;

	public OrderDataPresenter(AbsFragment fragment,
			DataCallback<MainCell> listener) {
		super(fragment, listener);
	}

	@Override
	public void openH5Url(BasicInfo info, String url, boolean isNeedLogin) {
	}

	/**
	 * Set by init; start throws while it is false.
	 */
	private boolean initialized = false;

	@Override
	public void onNativeEvent(BasicInfo info, StorageComponent storage,
			Map<String, Object> extraData) {
	}

	@Override
	public void openPageWithParams(BasicInfo info, StorageComponent storage,
			Map<String, String> params) {
	}

	@Override
	public void onStart() {
		AbsFragment fragment = mAct.get();
		if(fragment != null){
			fragment.setLoadingViewVisiable(true);
		}
	}

	@Override
	public void onFinish() {
		// Clearing the request info here keeps cancel from posting a request that has already
		// finished.
		currentInfo = null;
		AbsFragment fragment = mAct.get();
		if(fragment != null) {
			fragment.setLoadingViewVisiable(false);
		}
	}

	@Override
	public void onSuccess(BasicInfo info, MtopResponse response,
			List<MainCell> data, PageComponent page) {
		AbsFragment fragment = mAct.get();
		if (fragment != null) {
		    fragment.setLimitDialogVisiable(false);
		    fragment.setNetErrorLayoutVisiable(false, null);
			// Only the first cell of the result is passed on; an empty or null list sends nothing.
			if (data != null && !data.isEmpty() && mListener != null) {
				mListener.onData(data.get(0));
			}
		}
	}

	@Override
	public void onError(BasicInfo info, MtopResponse response) {
		AbsFragment fragment = mAct.get();
		if(fragment != null) {
		    fragment.setNetErrorLayoutVisiable(false, null);
		    fragment.setLimitDialogVisiable(false);
			// For ret code "CAN_NOT_PERM" the screen stays open with no toast; any other error
			// shows a toast and closes the activity.
			if(response != null && response.getRetCode() != null && response.getRetCode().equals("CAN_NOT_PERM")) {
                return;
            }
			MtopResponseHelper.showErrorToast(response);
			fragment.getActivity().finish();
		}
	}
	
	@Override
    public void onSystemError(BasicInfo info, MtopResponse response) {
	    AbsFragment fragment = mAct.get();
        if(fragment != null) {
            // An invalid session shows the limit dialog; any other system error shows the error
            // layout with a readable message.
            if(MtopResponseHelper.isSessionInvalid(response)) {
                fragment.setLimitDialogVisiable(true);
            }
            else {
                fragment.setNetErrorLayoutVisiable(true, MtopResponseHelper.getFriendlyErrorMessage(response));
            }
            fragment.setLoadingViewVisiable(false);
        }
    }

	/**
	 * Can be called again to switch order or refresh mode before the next start.
	 */
	public void init(String orderId, boolean forceRefresh) {
		this.orderId = orderId;
		initialized = true;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void start() {
		if (!initialized)
			throw new RuntimeException(
					"Client not initialized, call init function!");
		AbsFragment fragment = mAct.get();
		if(fragment != null) {
			try{
				// The SDK is started on demand before the query.
				if(!SdkInitHelper.isSdkReady()){
					SdkInitHelper.initSdk(fragment.getActivity());
				}
				currentInfo = OrderEventFacade.getInstance().queryOrderDetailSimple(fragment.getActivity(), orderId, forceRefresh, this);
			}catch(NumberFormatException e){
				e.printStackTrace();
				fragment.getActivity().finish();
			}
		}
	}

	/**
	 * Only acts while a request is pending, then drops the request info so a second cancel does
	 * nothing.
	 */
	@Override
	public void cancel() {
		if (currentInfo != null){
			if(!SdkInitHelper.isSdkReady()){
				SdkInitHelper.initSdk(mAct.get().getActivity());
			}
			OrderEventFacade.getInstance().postEvent(currentInfo);
			currentInfo = null;
		}
	}

	@Override
	public void showAlert(BasicInfo info, StorageComponent storage,
			String title, String msg) {
	}

	@Override
	public void showToast(BasicInfo info, StorageComponent storage, String msg) {
	}

}
