/*
 * Shows a station found from a scanned QR code or a station id, and lets the user enter a detailed
 * address to bind to it. The intent supplies qrCode and stationId. onStart makes sure a session
 * exists, launching login once, and then requestStationInfo queries the station. The
 * StationInfoParam comes back through _Handler to handleStationInfo, which fills in the station
 * and agent text and fixes the region levels in SelfProfileInputFragment. On confirm, onClick
 * builds a CunAddress from the fragment's model and calls bindStationByDetailAddress;
 * StationApiCallback closes the progress dialog, sends a trace event tagged with source and, on
 * success, closes pages.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.bundle.addressmanager.model.Area;
import com.taobao.cun.bundle.addressmanager.model.LocationModel;
import com.taobao.cun.bundle.addressmanager.proxy.StationSearchProxy;
import com.taobao.cun.bundle.addressmanager.proxy.UserInfoProxy;
import com.taobao.cun.bundle.addressmanager.proxy.param.StationInfoParam;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.account.CommonAccountService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.WeakReferenceHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 站点确认页：展示站点信息并绑定地址
 */
@TrackAnnotation(pageName = "Page_CunAddressConfirm", spm = "8217494")
public class StationConfirmActivity extends FragmentActivity implements View.OnClickListener {

    private final static String TAG = "StationConfirmActivity";
    /**
     * MSG_GET_STATION tags the handler message from the station lookup, while MSG_BIND_STATION is
     * the request type that the bind callback switches on.
     */
    private final static int MSG_GET_STATION = 1;
    private final static int MSG_BIND_STATION = 2;
    /**
     * Progress dialog for the station lookup, kept separate from mNetworkDialog, which belongs to
     * the bind request.
     */
    private ProgressDialog progress;
    private TextView stationName;
    private TextView agencyInfo;
    private TextView btnConfirm;
    /**
     * Overwritten from the intent in onCreate; for a QR bind, onClick later replaces it with the
     * looked-up station's id.
     */
    private String stationId = "";
    private _Handler handler = new _Handler(this);
    private SelfProfileInputFragment mSelfProfileFragment;
    /**
     * Set only by a successful lookup in handleStationInfo, and null until then.
     */
    private StationInfoParam.StationInfo stationInfo;
    private Dialog mNetworkDialog;
    private String source;//来源， qrcode是扫码进来的，search是其他搜索进来的
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_info);
        if (getIntent() != null) {
        	// A non-blank qrCode takes precedence over stationId, both for the lookup and for
        	// choosing the bind type.
        	qrCode = getIntent().getStringExtra("qrcode");
        	stationId = getIntent().getStringExtra("stationId");
            Log.v(TAG, String.format("qrCode : %s ,stationId = %s", qrCode, stationId));
        } else {
            Logger.logError(TAG, "intent is null");
        }
        //基本信息
        stationName = (TextView)findViewById(R.id.station_name);
        agencyInfo = (TextView)findViewById(R.id.agent_info);

        btnConfirm = (TextView)findViewById(R.id.btn_confirm);
        // The button starts in the unavailable colour and the fragment's listener recolours it;
        // clicks are still handled and validated in onClick whatever the colour.
        btnConfirm.setTextColor(getResources().getColor(R.color.text_color_save_unavailable));
        btnConfirm.setOnClickListener(this);

        mSelfProfileFragment = (SelfProfileInputFragment) getSupportFragmentManager()
        .findFragmentById(R.id.self_profile_input_area);
        mSelfProfileFragment.setHideHeader(true);
        mSelfProfileFragment.setEditTextListener(new SelfProfileInputFragment.EditTextListener() {

			@Override
			public void onValidChanged(boolean valid) {
				btnConfirm.setTextColor(getResources()
				.getColor(valid ? R.color.text_color_save_available : R.color.text_color_save_unavailable));
			}
        	
        });
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            Logger.logVerbose(TAG, "onclick view is null");
        }
        if (v.getId() == R.id.btn_confirm) {
            // When checkAndSaveModel returns null, nothing is sent.
            LocationModel model = mSelfProfileFragment.checkAndSaveModel();
            if (model != null) {
                CunAddress address = new CunAddress();
                address.address = new CunAddress.Address();
                // Levels 0 to 4 are province, city, county, street and village; a missing level
                // leaves both its name and its code null.
                Area province = model.getSelectedArea(0);
                Area city = model.getSelectedArea(1);
                Area county = model.getSelectedArea(2);
                Area street = model.getSelectedArea(3);
                Area village = model.getSelectedArea(4);
                // The model's title and subtitle become the recipient name and mobile, and its tag
                // becomes the detail address.
                address.address.name = model.getLocationTitle();
                address.address.mobile = model.getLocationSubtitle();
                address.address.province = province == null ? null : province.getName();
                // Codes are the area ids written as decimal strings, so id 330100 becomes
                // "330100".
                address.address.provinceCode = province == null ? null : Long.toString(province.getId());
                address.address.city = city == null ? null : city.getName();
                address.address.cityCode = city == null ? null : Long.toString(city.getId());
                address.address.area = county == null ? null : county.getName();
                address.address.areaCode = county == null ? null : Long.toString(county.getId());
                address.address.town = street == null ? null : street.getName();
                address.address.townCode = street == null ? null : Long.toString(street.getId());
                address.address.village = village == null ? null : village.getName();
                address.address.villageCode = village == null ? null : Long.toString(village.getId());
                address.address.addressDetail = model.getLocationTag();
                // bindType 1 with source "qrcode" binds the station found from the scanned code,
                // using its looked-up id; bindType 2 with source "search" binds the intent's
                // stationId. If neither value is set, bindType stays 1 and source keeps its
                // previous value.
                int bindType = 1;
                if(qrCode != null && qrCode.trim().length() != 0){
                	source = "qrcode";
                	bindType = 1;
                	if(stationInfo != null){
                		stationId = stationInfo.id;
                	}
                }else if(stationId != null && stationId.trim().length() != 0){
                	source = "search";
                	bindType = 2;
                }
                ApiExecutor executor = UserInfoProxy.bindStationByDetailAddress(MSG_BIND_STATION,
                        apiCallback, address, stationId, bindType);
                // A dialog is created only when none is held; dismissNetDialog clears it when the
                // bind response arrives.
                if (mNetworkDialog == null) {
                    mNetworkDialog = PluginUiUtil.createProgressDialog(StationConfirmActivity.this, executor);
                }
            }
        }
    }

    private void showProgress(BaseProxy.Param param) {
        // Closes any earlier lookup dialog first, so only one is referenced at a time.
        UIHelper.closeProgressDialog(progress);
        progress = UIHelper.showProgressDialog(this, param);
    }

    /**
     * Records that login was already launched, so a later onStart that still finds no session
     * finishes the page instead of launching login again.
     */
    private boolean tryToLogin = false;
    @Override
    protected void onStart() {
        super.onStart();
        CommonAccountService commonAccountService = BundlePlatform.getService(CommonAccountService.class);
        if (!commonAccountService.isSessionValid()) {
            if(!tryToLogin){
                commonAccountService.login(this, true);
                tryToLogin = true;
            }else{
            	finish();
            }
        } else {
            // Runs on every onStart that has a valid session, including after returning from login
            // or another page, so the station is looked up again each time.
            requestStationInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // If the soft input mode asks for a visible keyboard, both the window and the
            // attributes object are switched to hidden; any exception here is only logged.
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();

            if (attrs.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                this.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
            }
        } catch (Exception e) {
            Logger.logErrorWithThrowable(TAG, "show softInputError", e);
        }

    }

    /**
     * Receives the lookup result message and passes its StationInfoParam to the activity supplied
     * by WeakReferenceHandler.
     */
    static class _Handler extends WeakReferenceHandler<StationConfirmActivity> {

        public _Handler(StationConfirmActivity activity) {
            super(activity);
        }

        @Override
        protected void onMessage2(Message msg, StationConfirmActivity activity) {
            activity.handleStationInfo((StationInfoParam)msg.obj);
        }
    }

    private String qrCode = "";
    private void requestStationInfo() {
        // The QR content is URL-decoded as UTF-8 before the query. A malformed escape raises
        // IllegalArgumentException, which closes the page, and so does having neither a QR code
        // nor a station id.
        if (StringUtil.containsNonWhitespace(qrCode)) {
            try {
                showProgress(new StationSearchProxy().queryStationInfo(handler.obtainMessage(MSG_GET_STATION), URLDecoder.decode(qrCode, "utf-8")));
            } catch (UnsupportedEncodingException e) {
            	//do nothing
			} catch (IllegalArgumentException e) {
				Logger.logError(TAG, "qrCode decode failed");
				finish();
			}

        }else if(StringUtil.containsNonWhitespace(stationId)){
        	// A station id without a QR code uses the queryStationInfoWithExtra lookup; its result
        	// reaches handleStationInfo the same way.
        	showProgress(new StationSearchProxy().queryStationInfoWithExtra(handler.obtainMessage(MSG_GET_STATION), stationId));
        } else {
            finish();
        }
    }

    private void handleStationInfo(StationInfoParam param) {
        // The lookup dialog is closed whatever the result.
        UIHelper.closeProgressDialog(progress);
        progress = null;
        TraceService trace = BundlePlatform.getService(TraceService.class);
        // A failed lookup or missing station info is traced with code 102 and closes the page;
        // source is only set in onClick, so it is null for a lookup that comes before any confirm.
        if (!param.isSuccess() || param.stationInfo == null) {
            trace.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationBySearch", source, "102", null);
            finish();
        } else {
            stationInfo = param.stationInfo;
            stationName.setText(stationInfo.name);
            // The agent name falls back to the taobao nick when userName is blank, and a blank
            // mobile becomes an empty string.
            String userName = StringUtil.defaultIfBlank(stationInfo.userName, stationInfo.taobaoNick);
            String mobile = StringUtil.defaultIfBlank(stationInfo.mobile, "");
            // userType 2 uses the helper text; any other value uses the agency text.
            if (stationInfo.userType == 2) {
                agencyInfo.setText(getString(R.string.station_helper_info, userName, mobile));
            } else {
                agencyInfo.setText(getString(R.string.station_agency_info, userName, mobile));
            }
            // The province, city and county pairs (first, second) become areas at levels 0 to 2;
            // the town becomes level 3 only when both of its parts are non-blank, otherwise null
            // is passed.
            Area mProviceArea = Area.create(stationInfo.province.first, stationInfo.province.second, 0);
            Area mCityArea = Area.create(stationInfo.city.first, stationInfo.city.second, 1);
            Area mCountyArea = Area.create(stationInfo.county.first, stationInfo.county.second, 2);
            Area mStreadArea = null;
            if (stationInfo.town != null && StringUtil.containsNonWhitespace(stationInfo.town.first) &&
                    StringUtil.containsNonWhitespace(stationInfo.town.second)) {
                mStreadArea = Area.create(stationInfo.town.first, stationInfo.town.second, 3);
            }
            mSelfProfileFragment.setFixedArea(mProviceArea, mCityArea, mCountyArea, mStreadArea);
        }
    }

    public void dismissNetDialog() {
        if (mNetworkDialog != null) {
            mNetworkDialog.dismiss();
            mNetworkDialog = null;
        }
    }

    /**
     * Created with this activity instance and used only for the bind request.
     */
    private ApiCallback apiCallback = new StationApiCallback(this);
    static class StationApiCallback extends WeakReferenceApiCallback<StationConfirmActivity>{

		public StationApiCallback(StationConfirmActivity target) {
			super(target);
		}

		@Override
		public void onSuccess(int requestType, Object response, Object... args) {
			StationConfirmActivity activity = getTarget();
			// getTarget can be null once the activity is gone, and then nothing is done.
			if(activity != null){
				switch (requestType) {
				case MSG_BIND_STATION:
					TraceService trace = BundlePlatform.getService(TraceService.class);
					// A successful bind is traced with the source chosen in onClick.
					trace.sendPageEventWithSpm("CUN_BUNDLE_ADDRESS", "BindStationBySearch", ((StationConfirmActivity) getTarget()).source);
					activity.dismissNetDialog();
	                // A QR bind closes only this page, while a search bind asks
	                // CunAppActivitiesManager to finish the top two activities.
	                if(activity.qrCode != null && activity.qrCode.trim().length() != 0){
	                	activity.finish();
	                }else{
	                	CunAppActivitiesManager.finishTopActivities(2);
	                }
				default:
					break;
				}
			}
			
		}

		@Override
		public void onPrepare(int requestType, ApiExecutor executor) {
			
		}

		@Override
		public void onFailure(int requestType, ResponseMessage errMessage) {
			StationConfirmActivity activity = getTarget();
			// The error is shown on the top activity even when the target is gone; everything
			// after this needs the activity.
			MessageHelper.getInstance().showResponseWithFlag(CunAppActivitiesManager.getTopActivity(), errMessage, true);
			if (activity == null) {
				return;
			}
			activity.dismissNetDialog();

            TraceService trace = BundlePlatform.getService(TraceService.class);
            // The failure trace uses code 101 with the server's error code, or null when there is
            // no error message.
            String errorCode = errMessage == null ? null : errMessage.getErrorCode();
            trace.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationBySearch", ((StationConfirmActivity) getTarget()).source, "101", errorCode);
		}
    	
    }
}
