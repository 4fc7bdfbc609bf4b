/*
 * Lets the user pick a service station for an address passed in the intent, then bind the address
 * to it. onCreate shows the loading view and calls loadData. loadData asks UserInfoProxy for the
 * stations that match the address's region codes. StationBindApiCallback receives the result,
 * swaps in the content view and hands the list to the embedded StationBindFragment through
 * updateStatioinItems. That method also switches the single button between a save mode and an
 * acknowledge mode by setting its tag, and onClick reads the tag to either send a bind request or
 * just close the page.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.fragment.StationBindFragment;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponse;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponseData.StationItem;
import com.taobao.cun.bundle.addressmanager.proxy.UserInfoProxy;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.addressmanager.view.LoadingView;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.List;

@TrackAnnotation(pageName = "Page_CunAddressBindStation",spm = "8216965")
public class StationBindActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Request type ids passed to UserInfoProxy and handed back to the callback, which switches on
	 * them to tell the station query apart from the bind.
	 */
	private static final int MSG_GET_STATION_LIST = 1;
	private static final int MSG_BIND_STATION = 2;

	private static final String TAG = "StationBindActivity";
	private CunAddress mAddress;
	private RelativeLayout mContent;
	private LoadingView mLoadingView;
	private TextView mClickSave;
	private StationBindFragment mStationBindFragment;
	
	/**
	 * Created once in onCreate and passed to both requests, so both responses arrive in the same
	 * switch in StationBindApiCallback.
	 */
	private StationBindApiCallback apiCallback;
	
	/**
	 * Values stored as the save button's tag by updateStatioinItems; onClick compares the tag with
	 * them to decide between binding and closing.
	 */
	private final  int TAG_CLICK_SAVE = 1;
	private final  int TAG_CLICK_KNOWN = 2;

	private Dialog mNetworkDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bind_station_main);
		mClickSave = (TextView) findViewById(R.id.button_save);
		mClickSave.setOnClickListener(this);
		
		mContent = (RelativeLayout) findViewById(R.id.content);
		mLoadingView = (LoadingView) findViewById(R.id.loading_view);
		mStationBindFragment = (StationBindFragment) getSupportFragmentManager()
				.findFragmentById(R.id.station_bind_fragment);
		
		apiCallback = new StationBindApiCallback(this);

		// The loading view stays up until a station response or failure calls showContentView;
		// without an address, loadData shows the content at once.
		showLoadingView();
		loadData();
	}

	public void showLoadingView() {
		mLoadingView.setVisibility(View.VISIBLE);
		mLoadingView.startRotationAnimation();
		mContent.setVisibility(View.GONE);
	}

	public void showContentView() {
		mLoadingView.setVisibility(View.GONE);
		mLoadingView.stopRotationAnimation();
		mContent.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载数据
	 */
	public void loadData() {
		// The address comes from the intent extra; if it or its inner address is missing, no
		// request is sent and the page shows an empty list with the acknowledge button.
		mAddress = this.getIntent().getParcelableExtra("select_address_info");
		if(mAddress != null && mAddress.address != null){
			mStationBindFragment.setAreaName(getSmallestAreaCode());
			// Each region code is a string; parseToLong turns a missing or non-numeric one into 0,
			// so a null villageCode, for example, is sent as 0.
			UserInfoProxy.getStationsByAddressCode(MSG_GET_STATION_LIST,
				apiCallback, parseToLong(mAddress.address.provinceCode),
				parseToLong(mAddress.address.cityCode),
				parseToLong(mAddress.address.areaCode),
				parseToLong(mAddress.address.townCode),
				parseToLong(mAddress.address.villageCode));
		}else{
			showContentView();
			updateStatioinItems(null);
		}
	}
	
	/**
	 * Returns 0 for null or unparsable input instead of throwing: "330100" gives 330100 and "33x"
	 * gives 0.
	 */
	public long parseToLong(String s){
		long result = 0;
		if(s != null){
			try {
				result = Long.parseLong(s);
			} catch (Exception e) {
				//can't get result
			}
		}
		return result;
	}
	public void dismissNetDialog() {
		if (mNetworkDialog != null) {
			mNetworkDialog.dismiss();
			mNetworkDialog = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v != null){
			final int viewId = v.getId();
			if(viewId == R.id.button_save){
				// The tag is set by updateStatioinItems: TAG_CLICK_SAVE means a station list was
				// shown, and TAG_CLICK_KNOWN means none was.
				final int tag = (Integer) v.getTag();
				if(tag == TAG_CLICK_SAVE){
					Logger.logVerbose(TAG, "click save");
					mStationBindFragment.getSelectedStationId();
					//需要先检查
					boolean result = mStationBindFragment.checkAndSave();
					// Only when checkAndSave returns true is the bind sent, with the address id,
					// its uic address id and the selected station id; the last argument is always
					// 0 here.
					if(result){
						ApiExecutor executor = UserInfoProxy.bindStation(MSG_BIND_STATION,
							apiCallback, mAddress.id,
							mAddress.address.uicAddressId,
							mStationBindFragment.getSelectedStationId(),
							0);
						// The dialog is kept in mNetworkDialog so that dismissNetDialog can close
						// it when the bind succeeds or fails.
						mNetworkDialog = PluginUiUtil.createProgressDialog(StationBindActivity.this, executor);
					}
				}else if(tag == TAG_CLICK_KNOWN){
					Logger.logVerbose(TAG, "click have known");
					finish();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLoadingView != null) {
			mLoadingView.stopRotationAnimation();
		}
		
	}
	
	/**
	 * 处理请求失败后的界面显示
	 * 
	 * @param apiType
	 */
	public void handleRequestFailed(int apiType) {
		// Closes any bind progress dialog; for a failed station query it also replaces the loading
		// view with an empty station list in the fragment.
		dismissNetDialog();
		if (apiType == MSG_GET_STATION_LIST) {
			showContentView();
			mStationBindFragment.updateStationInfos(null);
		}
	}

	/**
	 * 取到最细粒度的地域名称
	 * 如果村不为空则需要显示村
	 */
	public String getSmallestAreaCode() {
		// Despite the method name this returns a name, not a code: it checks from village up to
		// province and returns the first non-blank name, or null when all are blank or there is no
		// address. For example, a blank village and a town "A" give "A".
		String areaName = null;
		if (mAddress != null && mAddress.address != null) {
			if(!StringUtil.isEmptyOrWhitespace(mAddress.address.village)){
				areaName = mAddress.address.village;
			}else if(!StringUtil.isEmptyOrWhitespace(mAddress.address.town)){
				areaName = mAddress.address.town;
			}else if(!StringUtil.isEmptyOrWhitespace(mAddress.address.area)){
				areaName = mAddress.address.area;
			}else if(!StringUtil.isEmptyOrWhitespace(mAddress.address.city)){
				areaName = mAddress.address.city;
			}else if(!StringUtil.isEmptyOrWhitespace(mAddress.address.province)){
				areaName = mAddress.address.province;
			}
		}
		return areaName;
	}

	/**
	 * 显示待选的站点列表
	 * 
	 */
	public void updateStatioinItems(List<StationItem> stationInfos) {
		// A null list stands for no stations or a failed query, and the button becomes an
		// acknowledge button that only closes the page.
		if (stationInfos == null) {
			mClickSave.setText(getString(R.string.have_known));
			mClickSave.setTag(TAG_CLICK_KNOWN);
		} else {
			mClickSave.setText(getString(R.string.save_profile));
			mClickSave.setTag(TAG_CLICK_SAVE);
		}
		mStationBindFragment.updateStationInfos(stationInfos);
	}
	
    /**
     * Routes each response by its request type back into the activity obtained from getTarget.
     */
    static class StationBindApiCallback extends WeakReferenceApiCallback<StationBindActivity>{

		public StationBindApiCallback(StationBindActivity target) {
			super(target);
		}

		@Override
		public void onSuccess(int requestType, Object response, Object... args) {
			final StationBindActivity activity = this.getTarget();
			switch (requestType) {
			case MSG_BIND_STATION:
				activity.dismissNetDialog();
				activity.finish();
				break;
			case MSG_GET_STATION_LIST:
				activity.showContentView();
				GetStationByAddressCodeResponse pojo = (GetStationByAddressCodeResponse) response;
				// The station list is read from the result field of the response data; a null
				// result is logged and shown as no stations.
				final List<StationItem> items = pojo.getData().result;
				if (items == null) {
					Logger.logVerbose(TAG, "response items is null");
					activity.updateStatioinItems(null);
				} else {
					activity.updateStatioinItems(items);
				}
				break;
			}
			
		}

		@Override
		public void onPrepare(int requestType, ApiExecutor executor) {
			
		}

		@Override
		public void onFailure(int requestType, ResponseMessage errMessage) {
			final StationBindActivity activity = this.getTarget();
			// The error is shown on the current top activity before the activity's own failure
			// handling runs.
			MessageHelper.getInstance().showResponseWithFlag(CunAppActivitiesManager.getTopActivity(), errMessage, true);
			activity.handleRequestFailed(requestType);
			// For a failed station query the button is also switched to acknowledge mode, because
			// handleRequestFailed only passes null to the fragment.
			switch (requestType) {
			case MSG_GET_STATION_LIST:
				activity.updateStatioinItems(null);
				return;
			}
		}
    }
}
