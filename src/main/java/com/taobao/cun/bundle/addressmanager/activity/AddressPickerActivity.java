/*
 * Lets the user pick one of their addresses and returns it to the calling activity as a result.
 * Each onStart reloads the list through AddressAPiProxy behind a progress dialog.
 * AddressListCallbackImpl fills AddressPickerAdapter, caches the first address and switches
 * between the list and empty views, both of which dismiss the dialog. The "select" extra becomes
 * the adapter's selected station id, and the title's right button opens AddressManagerActivity,
 * after which onStart reloads the list.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.address.AddressListCallback;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.adapter.AddressPickerAdapter;
import com.taobao.cun.bundle.addressmanager.model.AddressModel;
import com.taobao.cun.bundle.addressmanager.proxy.AddressAPiProxy;
import com.taobao.cun.bundle.addressmanager.util.CommonUtil;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 地址选择界面
 */
@TrackAnnotation(pageName = "Page_CunAddressPicker", spm = "8073006")
public class AddressPickerActivity extends FragmentActivity{
    public static final String TAG = "AddressPickerAdapter";

    private LinearLayout mEmptyView;
    private TextView mEmptyTipsView;
    private ListView mListView;
    private TextTitleView mAddressTitle;

    private AddressPickerAdapter mAdapter;

    private Dialog mNetworkDialog;
    private AddressListCallbackImpl addressCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logVerbose(TAG, "onCreate");
        setContentView(R.layout.layout_address_select_main);

        mListView = (ListView) findViewById(R.id.address_select_list);
        mEmptyView = (LinearLayout) findViewById(R.id.empty_view);
        mEmptyTipsView = (TextView) findViewById(R.id.empty_tips);

        mAddressTitle = (TextTitleView) findViewById(R.id.address_select_title);
        // Opens the address manager for editing; on return, onStart reloads the list so the
        // changes show.
        TextView rightBtn = mAddressTitle.getRightBtn();
        rightBtn.setText(R.string.address_select_title_right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressPickerActivity.this, AddressManagerActivity.class);
                startActivity(intent);
            }
        });

        mAdapter = new AddressPickerAdapter(this);
        mListView.setAdapter(mAdapter);
        addressCallback = new AddressListCallbackImpl(this);
        if (getIntent() != null) {
            // The "select" extra may be absent, in which case null is passed to the adapter as the
            // selected station id.
            String select = getIntent().getStringExtra("select");
            mAdapter.setSelectedStationId(select);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including the return from AddressManagerActivity.
        loadData();
    }

    /**
     * 正常显示列表
     */
    public void showListView() {
        dissmissDialog();
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空页面
     * 
     * @param clearAddresses 空页面是否提示为空
     */
    public void showEmptyView(boolean clearAddresses) {
        // Despite its name, clearAddresses only decides whether the tip text shows: true for a
        // null or empty list, false when the request failed.
        dissmissDialog();
        mListView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        if (clearAddresses) {
            mEmptyTipsView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing progress dialog before the activity is torn down.
        dissmissDialog();
        super.onDestroy();
    }

    /**
     * 返回选中的数据
     * 
     * @param model 选中的地址
     */
    public void returnResult(final AddressModel model) {
        // The result is sent 150 ms later through the list view's handler; model must be non-null,
        // and its cunAddress is cast to Parcelable and put under "address_pick_result" with
        // RESULT_OK before the activity finishes.
        mListView.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("address_pick_result", (Parcelable) model.cunAddress);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, 150);
    }

    public void dissmissDialog() {
        if (mNetworkDialog != null) {
            mNetworkDialog.dismiss();
            mNetworkDialog = null;
        }
    }

    public void handleAddressRequestFailed() {
        dissmissDialog();
        showEmptyView(false);
    }

    /**
     * 下载所有地址
     */
    public void loadData() {
        // Dismisses any earlier dialog first, so only one progress dialog is ever referenced.
        dissmissDialog();
        mNetworkDialog = PluginUiUtil.createProgressDialog(this, AddressAPiProxy.getAddressList(addressCallback));
    }


    /**
     * Holds the activity weakly like the manager's callback, but sends no station query; the
     * dialog is dismissed inside showListView and showEmptyView.
     */
    static class AddressListCallbackImpl implements AddressListCallback{
        private WeakReference<AddressPickerActivity> activityRef;
        public AddressListCallbackImpl(AddressPickerActivity activity){
            activityRef = new WeakReference<AddressPickerActivity>(activity);
        }

        @Override
        public void onSuccess2(List<CunAddress> addressList) {
            AddressPickerActivity activity = activityRef.get();
            if (activity != null) {
                if (addressList == null) {
                    // A null list shows the empty view with tips.
                    activity.showEmptyView(true);
                    Logger.logError(TAG, "reponse is null");

                } else {
                    if (addressList.isEmpty()) {
                        Logger.logError(TAG, "addressList is null");
                        // An empty list clears the cached address.
                        CommonUtil.saveAddress(null);

                        activity.showEmptyView(true);
                        return;
                    }
                    CunAddress location = addressList.get(0);
                    // Caches the first address only when its status is at least 1, matching
                    // AddressManagerActivity.
                    if (location.status >= 1) {
                        CommonUtil.saveAddress(location);
                    } else {
                        CommonUtil.saveAddress(null);
                    }
                    List<AddressModel> listDatas = CommonUtil.toAddressModels(addressList);
                    activity.mAdapter.setAddressModels(listDatas);
                    activity.mAdapter.notifyDataSetChanged();
                    activity.showListView();
                }
            }
        }

        @Override
        public void onError(int errorCode, ResponseMessage msg) {
            AddressPickerActivity activity = activityRef.get();
            if (activity != null) {
                // Shows the server's message, then the empty view without tips.
                MessageHelper.getInstance().showResponseWithFlag(activity, msg, true);
                activity.handleAddressRequestFailed();
            }
        }

    }

}
