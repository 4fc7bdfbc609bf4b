/*
 * Shows the user's delivery addresses and lets them add one, delete one or set one as default.
 * Each onStart fetches the list through AddressAPiProxy. AddressListCallbackImpl then fills the
 * adapter, caches the first address and calls asynQueryStationStatus, whose reply in
 * AddressManagerApiCallback flags models and regroups the list. Delete and set-default go through
 * UserInfoProxy with an action id that AddressManagerApiCallback switches on, and on success
 * reload the list without a new dialog. Both callbacks hold the activity weakly and do nothing
 * once it has been collected.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.adapter.AddressManagerAdapter;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.addressmanager.mtop.IsStationOpenResponse;
import com.taobao.cun.bundle.addressmanager.mtop.IsStationOpenResponseData;
import com.taobao.cun.bundle.addressmanager.proxy.AddressAPiProxy;
import com.taobao.cun.bundle.addressmanager.proxy.UserInfoProxy;
import com.taobao.cun.bundle.addressmanager.util.CommonUtil;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收货地址
 */
@TrackAnnotation(pageName = "Page_CunAddressManager", spm = "8073003")
public class AddressManagerActivity extends FragmentActivity implements View.OnClickListener {
    private static final String TAG = "AddressmanagerActivity";

    private RelativeLayout mContentView;
    private LinearLayout mEmptyView;
    private TextView mEmptyTips;
    private ListView mListView;
    private TextView mAddAddressView;

    private AddressManagerAdapter mAdapter;
    private Context mContext;
    /**
     * Chooser dialog opened by the add button; every branch of onClick that handles one of its
     * choices dismisses it before navigating.
     */
    private Dialog mAddDialog;

    /**
     * Action ids passed to UserInfoProxy and handed back to AddressManagerApiCallback, whose
     * onSuccess and onFailure switch on them to tell the replies apart.
     */
    public static final int MSG_DELETE_ADDRESS = 1;
    public static final int MSG_SET_DEFAULT = 2;
    
    public static final int MSG_IS_STATION_OPEN = 5;

    /**
     * Progress dialog of the latest request that asked for one; requestDeleteAddress,
     * requestSetDefault and loadData(true) overwrite the reference, and only dissmissDialog clears
     * it.
     */
    private Dialog mNetworkDialog;
    private AddressListCallback addressCallback;
    private AddressManagerApiCallback mApiCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Both callbacks are built once per activity instance and reused by every request it
        // sends.
        mApiCallback = new AddressManagerApiCallback(this);
        addressCallback = new AddressListCallbackImpl(this);
        setContentView(R.layout.layout_address_manager_main);

        mContentView = (RelativeLayout) findViewById(R.id.address_content);
        mEmptyView = (LinearLayout) findViewById(R.id.empty_view);
        mEmptyTips = (TextView) findViewById(R.id.empty_tips);
        mListView = (ListView) findViewById(R.id.address_manager_list);
        mAddAddressView = (TextView) findViewById(R.id.add_address);
        mAddAddressView.setOnClickListener(this);

        mAdapter = new AddressManagerAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 显示能够正常展示的列表
     */
    public void showListView() {
        // Dismisses the progress dialog itself, so callers that switch views need not do it first.
        dissmissDialog();
        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     * 
     * @param useTips 是否使用提示tips
     */
    public void showEmptyView(boolean useTips) {
        // useTips is true when the server returned no addresses and false when the request failed,
        // so the tip text only shows for a real empty list.
        dissmissDialog();
        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        if (useTips) {
            mEmptyTips.setVisibility(View.VISIBLE);
        } else {
            mEmptyTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again each time the user comes back from an add screen, so a new address appears
        // without any extra refresh call.
        loadData(true);
    }

    public void requestDeleteAddress(AddressModel model) {
        // Without a CunAddress there is no id to send, so the request is skipped and only logged.
        if (model == null || model.cunAddress == null) {
            Logger.logError(TAG, "model is null");
            return;
        }
        // MSG_DELETE_ADDRESS sends the reply to the delete branch of AddressManagerApiCallback;
        // this dialog stays in mNetworkDialog until the list reload that follows success, or a
        // failure, dismisses it.
        mNetworkDialog = PluginUiUtil.createProgressDialog(this,
                UserInfoProxy.removeAddress(MSG_DELETE_ADDRESS, mApiCallback, model.cunAddress.id));
    }

    public void requestSetDefault(AddressModel model) {
        if (model == null || model.cunAddress == null) {
            Logger.logError(TAG, "model is null");
            return;
        }
        mNetworkDialog = PluginUiUtil.createProgressDialog(this,
                UserInfoProxy.setDefaultAddress(MSG_SET_DEFAULT, mApiCallback, model.cunAddress.id));
    }

    @Override
    public void onClick(View v) {
        // Looked up on every click, including add_address and cancel, where it is not used.
        TraceService service = BundlePlatform.getService(TraceService.class);
        if (v.getId() == R.id.add_address) {
            mAddDialog = PluginUiUtil.createAddDialog(mContext, this);
            mAddDialog.show();
        } else if (v.getId() == R.id.add_by_manual) {
            service.setPageProperty("Page_CunAddressManager", "AddLocation");
            if (mAddDialog != null) {
                mAddDialog.dismiss();
            }
            Intent intent = new Intent(this, SelfProfileInputActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.add_by_qrcode) {
            service.setPageProperty("Page_CunAddressManager", "AddScan");
            if (mAddDialog != null) {
                mAddDialog.dismiss();
            }
            BundlePlatform.route(this, "scan_qrcode?from=1");
        } else if (v.getId() == R.id.add_by_search) {
            service.setPageProperty("Page_CunAddressManager", "AddSearch");
            if (mAddDialog != null) {
                mAddDialog.dismiss();
            }
            Intent intent = new Intent(this, StationSearchActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.cancel_address_add) {
            if (mAddDialog != null) {
                mAddDialog.dismiss();
            }
        }
    }

    public void handleAddressRequestFailed() {
        // Failure shows the empty view without tips, unlike an empty server list, which shows
        // them.
        dissmissDialog();
        showEmptyView(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing so it is not left attached to a destroyed
        // activity.
        dissmissDialog();
    }

    /**
     * 下载所有地址
     */
    public void loadData(boolean showloading) {
        Logger.logVerbose(TAG, "start load data");
        // showloading is false after a delete or set-default succeeds, because that request's
        // dialog is still showing and the list callback will dismiss it.
        if (showloading) {
            mNetworkDialog = PluginUiUtil.createProgressDialog(mContext,
                    AddressAPiProxy.getAddressList(addressCallback));
        } else {
            AddressAPiProxy.getAddressList(addressCallback);
        }
    }

    public void dissmissDialog() {
        if (mNetworkDialog != null) {
            mNetworkDialog.dismiss();
            mNetworkDialog = null;
        }
    }

    /**
     * 异步去服务端查询地址点的开通状态
     */
    public void asynQueryStationStatus(List<AddressModel> listDatas) {
        // Maps address id to village code, e.g. id "a1" with villageCode "330101" becomes "a1" ->
        // "330101"; a repeated id keeps the last village code.
        Map<String, Object> params = new HashMap<String, Object>();
        for (AddressModel model : listDatas) {
            // Skips models the user has changed, models without a CunAddress or address, and ids
            // or village codes that are null or blank after trimming, such as " ".
            if(!model.addressChanged && model.cunAddress != null){
                if(model.cunAddress.address != null){
                    if(model.cunAddress.id != null && model.cunAddress.id.trim().length() != 0){
                        if(model.cunAddress.address.villageCode != null && model.cunAddress.address.villageCode.trim().length() != 0){
                            params.put(model.cunAddress.id, model.cunAddress.address.villageCode);
                        }
                    }
                }
            }
        }
        // Sent even when params is empty; the reply comes back under MSG_IS_STATION_OPEN.
        UserInfoProxy.isStationExistByAddressCode(MSG_IS_STATION_OPEN, mApiCallback, params);
    }

    /**
     * @description API异步请求callback
     */
    static class AddressManagerApiCallback extends WeakReferenceApiCallback<AddressManagerActivity> {
        public AddressManagerApiCallback(AddressManagerActivity target) {
            super(target);
        }

        @Override
        public void onPrepare(int actionId, ApiExecutor apiExecutor) {

        }

        @Override
        public void onSuccess(int actionId, Object data, Object... datas) {
            AddressManagerActivity activity = this.getTarget();
            if (activity == null) {
                return;
            }
            switch (actionId) {
                case MSG_DELETE_ADDRESS:
                    UIHelper.showTypedToast(activity,
                            4,
                            activity.getString(R.string.delete_success_tips));
                    // Reloads without a new dialog; the delete dialog is dismissed when
                    // AddressListCallbackImpl handles the new list.
                    activity.loadData(false);
                    break;
                case MSG_SET_DEFAULT:
                    UIHelper.showTypedToast(activity,
                            4,
                            activity.getString(R.string.set_default_success_tips));
                    activity.loadData(false);
                    break;
                case MSG_IS_STATION_OPEN:
                    // The casts assume the reply for this action id is always an
                    // IsStationOpenResponse.
                    IsStationOpenResponse response = (IsStationOpenResponse)data;
                    IsStationOpenResponseData isOpenData = (IsStationOpenResponseData) response.getData();
                    if(isOpenData == null){
                        Logger.logError(TAG, "isOpenData is null");
                        break;
                    }
                    // codeStatus is keyed by address id, matching the keys sent by
                    // asynQueryStationStatus.
                    Map<String, String> codes = isOpenData.codeStatus;
                    if(codes == null){
                        Logger.logError(TAG, "codes is null");
                        break;
                    }
                    boolean needUpdateViews = false;
                    List<AddressModel> listDatas = activity.mAdapter.getAddresses();
                    if(listDatas == null || listDatas.size() == 0){
                        Logger.logError(TAG, "listDatas is null");
                        break;
                    }
                    // Runs over the adapter's current list, not the list the query was built from,
                    // so a reload in between means only ids still present are matched.
                    for(AddressModel model : listDatas){
                        if(model.addressChanged){
                            continue;
                        }
                        if(model.cunAddress == null){
                            continue;
                        }
                        if(model.cunAddress.id == null){
                            continue;
                        }
                        if(model.cunAddress.address == null){
                            continue;
                        }
                        String isOpen = codes.get(model.cunAddress.id);
                        if(isOpen == null){
                            continue;
                        }
                        isOpen = isOpen.trim();
                        // Example: codes {"a1": " True "} is trimmed to "True", matches ignoring
                        // case and flags model a1; any other value leaves the flag unchanged, and
                        // no flag is cleared here.
                        if(isOpen.equalsIgnoreCase("true")){
                            model.stationChanged = true;
                            needUpdateViews = true;
                        }
                    }

                    // The list is regrouped through CommonUtil.groupAddresses and redrawn only if
                    // at least one model was flagged.
                    if(needUpdateViews){
                        Logger.logVerbose(TAG, "update view");
                        activity.mAdapter.setAddresses(CommonUtil.groupAddresses(listDatas));
                        activity.mAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }

        @Override
        public void onFailure(int actionId, ResponseMessage resultObject) {
            // Only delete and set-default failures are reported; a failed station query leaves the
            // list as it is.
            switch (actionId) {
                case MSG_DELETE_ADDRESS:
                case MSG_SET_DEFAULT:
                    AddressManagerActivity activity = this.getTarget();
                    // The message goes to whichever activity is on top, so it still shows if this
                    // one has been collected, while the dialog is dismissed only if it still
                    // exists.
                    MessageHelper.getInstance().showResponseWithFlag(
                            CunAppActivitiesManager.getTopActivity(), resultObject, true);
                    if (activity != null) {
                        activity.dissmissDialog();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the address list; holds the activity in a WeakReference and ignores replies once it
     * has been collected.
     */
    static class AddressListCallbackImpl implements AddressListCallback {
        private WeakReference<AddressManagerActivity> activityRef;

        public AddressListCallbackImpl(AddressManagerActivity activity) {
            activityRef = new WeakReference<AddressManagerActivity>(activity);
        }

        @Override
        public void onSuccess2(List<CunAddress> addressList) {
            AddressManagerActivity activity = activityRef.get();
            if (activity != null) {
                // A null list shows the empty view with tips.
                if (addressList == null) {
                    activity.dissmissDialog();
                    activity.showEmptyView(true);
                    Logger.logError(TAG, "reponse is null");

                } else {
                    if (addressList.isEmpty()) {
                        Logger.logError(TAG, "addressList is null");
                        // An empty list also clears the cached address, so no stale default is
                        // kept.
                        CommonUtil.saveAddress(null);

                        activity.dissmissDialog();
                        activity.showEmptyView(true);
                        return;
                    }
                    // The first address is cached only when its status is at least 1; for example,
                    // status 0 clears the cache instead.
                    CunAddress location = addressList.get(0);
                    if (location.status >= 1) {
                        CommonUtil.saveAddress(location);
                    } else {
                        CommonUtil.saveAddress(null);
                    }
                    List<AddressModel> listDatas = CommonUtil.toAddressModels(addressList);
                    activity.mAdapter.setAddresses(listDatas);
                    activity.mAdapter.notifyDataSetChanged();
                    // Scrolls back to the top, then starts the station query on the same model
                    // objects, so flags set by its reply change what the adapter shows.
                    activity.mListView.setSelection(0);
                    activity.showListView();
                    activity.asynQueryStationStatus(listDatas);
                    activity.dissmissDialog();
                }
            }
        }

        @Override
        public void onError(int errorCode, ResponseMessage msg) {
            AddressManagerActivity activity = activityRef.get();
            if (activity != null) {
                // Shows the server's message, then the empty view without tips.
                MessageHelper.getInstance().showResponseWithFlag(activity, msg, true);
                activity.handleAddressRequestFailed();
            }
        }

    }
}
