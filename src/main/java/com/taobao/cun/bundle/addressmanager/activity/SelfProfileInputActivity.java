/*
 * Runs a two-step address flow in one activity. The first step shows a profile input fragment
 * where an address with up to five area levels is entered, and the second shows a station binding
 * fragment listing stations for that address. Pressing next saves the address through
 * UserInfoProxy.updateAddress. The success callback stores the returned ids and requests stations
 * by area code, and that reply switches to the second step, where saving binds the chosen station
 * and finishes. mTag records the current step, and one progress dialog field is shared by all
 * requests, so a chained request reuses the dialog the first one opened.
 */
package com.taobao.cun.bundle.addressmanager.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.ProbeGuardA;
import com.pnf.ProbeGuardB;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.bundle.account.cunmin.CunAddress;
import com.taobao.cun.bundle.addressmanager.R;
import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.bundle.addressmanager.fragment.StationBindFragment;
import com.taobao.cun.bundle.addressmanager.model.Area;
import com.taobao.cun.bundle.addressmanager.model.LocationModel;
import com.taobao.cun.bundle.addressmanager.mtop.AddAddressInfoResponse;
import com.taobao.cun.bundle.addressmanager.mtop.AddAddressInfoResponseData;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponse;
import com.taobao.cun.bundle.addressmanager.mtop.GetStationByAddressCodeResponseData;
import com.taobao.cun.bundle.addressmanager.proxy.StationSearchProxy;
import com.taobao.cun.bundle.addressmanager.proxy.UserInfoProxy;
import com.taobao.cun.bundle.addressmanager.util.PluginUiUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;

import java.util.List;

@TrackAnnotation(spm = "7857219", pageName = "Page_CunAddress")
public class SelfProfileInputActivity extends FragmentActivity implements OnClickListener{

	public static final String TAG = "SelfProfileActivity";

	/**
	 * Values stored as the right button's tag in nextStep and read back in onClick: save binds the
	 * selected station, while known just closes the page.
	 */
	private static final int TAG_CLICK_SAVE = 1;
	private static final int TAG_CLICK_KNOWN = 2;

	/**
	 * Possible values of mTag, which tell onClick what the shared left button means on the current
	 * step.
	 */
	public static final int Fragment_SelfProfile = 1;
	public static final int Fragment_Station = 2;

	/**
	 * Request tags passed to UserInfoProxy and echoed back to AddressApiCallback, which uses them
	 * to pick the reply handler.
	 */
	private static final int MSG_ADD_OR_UPDATE_ADDRESS_INFO = 1;
	private static final int MSG_GET_ADDRESS_INFO = 2;
	private static final int MSG_GET_STATION_LIST = 3;
	private static final int MSG_BIND_STATION = 4;

	private SelfProfileInputFragment selfProfileInputFragment;
	private StationBindFragment stationBindFragment;
	/**
	 * Dialog that asks for confirmation when the edited address already has a station; its buttons
	 * are routed back into onClick.
	 */
	private Dialog mStationConfirmDialog;
	/**
	 * Progress dialog of the running request; it is set to null once dismissed so that the next
	 * request can open a new one.
	 */
	private Dialog mNetworkDialog;
	/**
	 *
	 * 页面中监听
	 */
	private TextView mRightButton;
	/**
	 * The left button means next step on the first page and last step on the second; the right
	 * button is only visible on the second page.
	 */
	private TextView mLeftButton;
	private TextView mBackView;

	/**
	 * Current step, either Fragment_SelfProfile or Fragment_Station.
	 */
	private int mTag = Fragment_SelfProfile;
	private LinearLayout mLeftBarLayout;
	private LinearLayout mRightBarLayout;
	private View mLeftIndexView;
	private View mRightIndexView;
	private View mMiddleView;
	private View mButtonSeparator;
	private View bar1;
	/**
	 * Server ids of the address. They are null for a new address until the update reply fills
	 * them, and are then sent with the station binding.
	 */
	private String mId = null;
	private String mUicAddressId = null;
	/**
	 * Model saved by the last next-step click, kept so the confirm dialog branch and the update
	 * reply can still use it.
	 */
	private LocationModel mLocationModel;
	private CunAddress mCunAddress;
	private StationSearchProxy proxy;
	/**
	 * Set once the station confirm dialog has been shown, so a second next-step click saves
	 * without asking again.
	 */
	private boolean mIsWarn = false;

	/**
	 * One callback instance serves every request and holds the activity only weakly.
	 */
	private AddressApiCallback apiCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_profile_input);
		apiCallback = new AddressApiCallback(SelfProfileInputActivity.this);
		selfProfileInputFragment = new SelfProfileInputFragment();
		stationBindFragment = new StationBindFragment();
		// The profile fragment fills the container, while the station fragment is only attached
		// here and swapped in later by nextStep.
		FragmentTransaction fragmentTransaction = (FragmentTransaction) getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, selfProfileInputFragment);
		fragmentTransaction.attach(stationBindFragment);
		fragmentTransaction.commitAllowingStateLoss();

		// A null extra means a new address: mId and mUicAddressId stay null, and the left button
		// starts in the unavailable color.
		mCunAddress = getIntent().getParcelableExtra("select_address_info");

		selfProfileInputFragment.setAddressInfo(mCunAddress);
		if (mCunAddress != null) {
			mId = mCunAddress.id;
			if (mCunAddress.address != null)
				mUicAddressId = mCunAddress.address.uicAddressId;
			Logger.logVerbose(TAG, "mId = " + mId + "mUicId = " + mUicAddressId);
		}

		proxy = new StationSearchProxy();
		// Must run after the fragments and mId are set, because initView registers a listener on
		// the profile fragment and colors the left button from mId.
		initView();
	}

	/**
	 * Returns to the first step, hiding the right button and turning the left button back into
	 * next step.
	 */
	public void lastStep() {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, selfProfileInputFragment)
				.commitAllowingStateLoss();
		lightLeftBar();
		mRightButton.setVisibility(View.GONE);
		mButtonSeparator.setVisibility(View.GONE);
		mLeftButton.setText(getString(R.string.next_step));
		mTag = Fragment_SelfProfile;

	}

	/**
	 * Shows the second step with the stations from the station-list reply. A null or empty list
	 * sets the right button to the known label, whose click only finishes the page; otherwise the
	 * button saves the binding.
	 */
	public void nextStep(List<GetStationByAddressCodeResponseData.StationItem> stationItems) {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, stationBindFragment).commitAllowingStateLoss();
		LocationModel model = selfProfileInputFragment.getModel();
		// The area name shown above the station list is the deepest area the user selected.
		if (model != null)
			stationBindFragment.setAreaName(model.getLastSelectedArea().getName());
		lightRightBar();
		mRightButton.setVisibility(View.VISIBLE);
		mButtonSeparator.setVisibility(View.VISIBLE);

		if (stationItems == null || stationItems.size() == 0) {
			mRightButton.setText(getString(R.string.have_known));
			mRightButton.setTag(TAG_CLICK_KNOWN);
		} else {
			mRightButton.setText(getString(R.string.save_profile));
			mRightButton.setTag(TAG_CLICK_SAVE);
		}

		mLeftButton.setText(getString(R.string.last_step));
		mTag = Fragment_Station;
		stationBindFragment.updateStationInfos(stationItems);
	}

	/**
	 * Highlights the first step in the two-part progress bar and dims the second.
	 */
	public void lightLeftBar() {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		mLeftBarLayout.setBackgroundResource(R.drawable.address_bar_light);
		mRightBarLayout.setBackgroundResource(R.drawable.address_bar_dark);
		mLeftIndexView.setBackgroundResource(R.drawable.address_bar_num_1_light);
		mRightIndexView.setBackgroundResource(R.drawable.address_bar_num_2_dark);
		mMiddleView.setBackgroundResource(R.drawable.address_bar_middle_2);
	}

	/**
	 * Mirror of lightLeftBar for the second step.
	 */
	public void lightRightBar() {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		mLeftBarLayout.setBackgroundResource(R.drawable.address_bar_dark);
		mRightBarLayout.setBackgroundResource(R.drawable.address_bar_light);
		mLeftIndexView.setBackgroundResource(R.drawable.address_bar_num_1_dark);
		mRightIndexView.setBackgroundResource(R.drawable.address_bar_num_2_light);
		mMiddleView.setBackgroundResource(R.drawable.address_bar_middle_1);
	}

	private void initView() {
		mLeftButton = (TextView) findViewById(R.id.button_left);
		mRightButton = (TextView) findViewById(R.id.button_right);
		mButtonSeparator = findViewById(R.id.button_separator);
		mLeftButton.setOnClickListener(this);
		mRightButton.setOnClickListener(this);
		mRightButton.setVisibility(View.GONE);
		mButtonSeparator.setVisibility(View.GONE);
		bar1 = findViewById(R.id.bar_1);

		// The left button starts in the available color only for an existing address; after that,
		// the fragment's validity callback recolors it.
		mLeftButton.setTextColor(getResources().getColor(
				(mId == null) ? R.color.text_color_save_unavailable : R.color.text_color_save_available));

		selfProfileInputFragment.setEditTextListener(new SelfProfileInputFragment.EditTextListener() {
			@Override
			public void onValidChanged(boolean isValid) {
				ProbeGuardB.mark(ProbeGuardB.isEnabled() ? 1 : 0);
				mLeftButton.setTextColor(getResources().getColor(
						isValid ? R.color.text_color_save_available : R.color.text_color_save_unavailable));
			}
		});

		TextTitleView titleBar = (TextTitleView) findViewById(R.id.title_bar);
		mBackView = titleBar.getLeftBtn();
		// Replaces the title bar's back text with a close icon; the bounds must be set for
		// setCompoundDrawables to draw it.
		Drawable drawable = getResources().getDrawable(R.drawable.address_close);
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			mBackView.setCompoundDrawables(drawable, null, null, null);
			mBackView.setText(null);
		}
		mBackView.setOnClickListener(this);

		mLeftBarLayout = (LinearLayout) findViewById(R.id.bar_left);
		mRightBarLayout = (LinearLayout) findViewById(R.id.bar_right);
		mLeftIndexView = findViewById(R.id.index_left);
		mRightIndexView = findViewById(R.id.index_right);
		mMiddleView = findViewById(R.id.bar_middle);
	}

	/**
	 * Handles the two bottom buttons and the title bar's back button; any other view reaching here
	 * is a button of the station confirm dialog and falls to the final branch.
	 */
	@Override
	public void onClick(View v) {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		if (v == null)
			return;
		int id = v.getId();
		if (id == R.id.button_left) {
			if (mTag == Fragment_SelfProfile) {
				BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunAddress", "NextStep");
				Logger.logVerbose(TAG, "click next step");
				dismissNetDialog();
				// Saves the step-one input; a null result makes addorUpdateAddressInfo send
				// nothing.
				mLocationModel = selfProfileInputFragment.checkAndSaveModel();
				// An existing address that already has a station is confirmed once before it is
				// saved, and confirming continues through the final branch below.
				if(mCunAddress!=null && mCunAddress.station!=null && (!mIsWarn)){
					mIsWarn = true;
					mStationConfirmDialog = UIHelper.showConfirmDialog(this, null,
							getString(R.string.dialog_confirm_bind_content), getString(R.string.dialog_confirm_bind_cancel), this,
							getString(R.string.dialog_confirm_bind_ok), this);
				} else {
					addorUpdateAddressInfo(mLocationModel);
				}

				BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunAddress", "NextStep");

			} else if (mTag == Fragment_Station) {
				lastStep();
				Logger.logVerbose(TAG, "click last step");
			}
		} else if (id == R.id.button_right) {
			// The tag was set by nextStep, which is the only place the right button is made
			// visible.
			int tag = (Integer) v.getTag();
			if (tag == TAG_CLICK_SAVE) {
				BundlePlatform.getService(TraceService.class).setPageProperty("Page_CunAddress", "SaveStation");
				Logger.logVerbose(TAG, "click save");
				boolean isSuccess = stationBindFragment.checkAndSave();
				if (isSuccess) {
					// Binds using the ids from the update reply and the station chosen in the
					// fragment; the reply then finishes the activity.
					ApiExecutor apiExecutor = UserInfoProxy.bindStation(MSG_BIND_STATION, apiCallback, mId, mUicAddressId, stationBindFragment.getSelectedStationId(), 0);

					mNetworkDialog = PluginUiUtil.createProgressDialog(this, apiExecutor);

				}

			} else if (tag == TAG_CLICK_KNOWN) {
				Logger.logVerbose(TAG, "click know");
				finish();
			}
		} else if (id == mBackView.getId()) {
			// Asks before leaving the flow instead of closing at once.
			onFinish();
			Logger.logVerbose(TAG, "click back");
		} else{
			// A view tagged 1 only dismisses the confirm dialog, while tag 3 dismisses it and
			// sends the model saved by the last next-step click.
			int tag = (Integer) v.getTag();
			if(tag == 1){
				mStationConfirmDialog.dismiss();
			} else if (tag == 3){
				mStationConfirmDialog.dismiss();
				addorUpdateAddressInfo(mLocationModel);
			}
		}			
	}

	/**
	 * Builds a CunAddress from the model's five area levels, 0 province through 4 village, plus
	 * title, subtitle and tag as name, mobile and detail. An unselected level leaves both its name
	 * and code null; a selected level's code is its id as a decimal string, so id 110000 gives
	 * "110000". A null model sends nothing and opens no dialog.
	 */
	private void addorUpdateAddressInfo(LocationModel model) {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		if (model != null) {
			CunAddress cunAddress = new CunAddress();
			cunAddress.address = new CunAddress.Address();
			Area area_province = model.getSelectedArea(0);
			Area area_city = model.getSelectedArea(1);
			Area area_country = model.getSelectedArea(2);
			Area area_town = model.getSelectedArea(3);
			Area area_village = model.getSelectedArea(4);

			// These ids are null for a new address and set when an existing one is edited.
			cunAddress.id = mId;
			cunAddress.address.uicAddressId = mUicAddressId;
			cunAddress.address.name = model.getLocationTitle();
			cunAddress.address.mobile = model.getLocationSubtitle();
			cunAddress.address.province = area_province == null ? null : area_province.getName();
			cunAddress.address.provinceCode = area_province == null ? null : Long.toString(area_province.getId());
			cunAddress.address.city = area_city == null ? null : area_city.getName();
			cunAddress.address.cityCode = area_city == null ? null : Long.toString(area_city.getId());
			cunAddress.address.area = area_country == null ? null : area_country.getName();
			cunAddress.address.areaCode = area_country == null ? null : Long.toString(area_country.getId());
			cunAddress.address.town = area_town == null ? null : area_town.getName();
			cunAddress.address.townCode = area_town == null ? null : Long.toString(area_town.getId());
			cunAddress.address.village = area_village == null ? null : area_village.getName();
			cunAddress.address.villageCode = area_village == null ? null : Long.toString(area_village.getId());
			cunAddress.address.addressDetail = model.getLocationTag();

			ApiExecutor apiExecutor = UserInfoProxy.updateAddress(MSG_ADD_OR_UPDATE_ADDRESS_INFO, apiCallback, cunAddress);
			// The dialog is only created when none is already open.
			if (mNetworkDialog == null) {
				mNetworkDialog = PluginUiUtil.createProgressDialog(this, apiExecutor);
			}
		}
	}
	
	/**
	 * Requests stations for the selected areas, passing 0 for each level that was not chosen, so a
	 * selection down to city only sends 0 for area, town and village. The model must not be null;
	 * the update reply calls this with the model that was just saved.
	 */
	public void getStationLists(LocationModel model) {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		Area area_province = model.getSelectedArea(0);
		Area area_city = model.getSelectedArea(1);
		Area area_country = model.getSelectedArea(2);
		Area area_town = model.getSelectedArea(3);
		Area area_village = model.getSelectedArea(4);

		long provinceCode = area_province == null ? 0 : area_province.getId();
		long cityCode = area_city == null ? 0 : area_city.getId();
		long areaCode = area_country == null ? 0 : area_country.getId();
		long townCode = area_town == null ? 0 : area_town.getId();
		long villageCode = area_village == null ? 0 : area_village.getId();
		ApiExecutor apiExecutor = UserInfoProxy.getStationsByAddressCode(MSG_GET_STATION_LIST, apiCallback, provinceCode, cityCode,
				areaCode, townCode, villageCode);

		// When this follows the address update, the dialog is still open and is reused, so one
		// progress dialog spans both requests until the station reply dismisses it.
		if (mNetworkDialog == null) {
			mNetworkDialog = PluginUiUtil.createProgressDialog(this, apiExecutor);
		}
	}

	/**
	 * The back key asks the same quit question as the close button.
	 */
	@Override
	public void onBackPressed() {
		onFinish();
	}

	/**
	 * 是否要退出流程
	 */
	private void onFinish() {
		ProbeGuardA.mark(ProbeGuardA.isEnabled() ? 1 : 0);
		// Cancel has no listener, so only confirming finishes the activity.
		UIHelper.showConfirmDialog(this, null, getString(R.string.quit_address), getString(R.string.cancel), null,
				getString(R.string.ok), new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * 取消进度条
	 */
	public void dismissNetDialog() {
		// Safe to call with no dialog open; clearing the field lets the next request create a new
		// dialog.
		if (mNetworkDialog != null)
			mNetworkDialog.dismiss();
		mNetworkDialog = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Routes replies by request tag. Because the activity is held weakly, replies that arrive
	 * after it is released are dropped.
	 */
	static class AddressApiCallback extends
			WeakReferenceApiCallback<SelfProfileInputActivity> {

		public AddressApiCallback(SelfProfileInputActivity target) {
			super(target);
		}

		@Override
		public void onSuccess(int requestTag, Object result,
				Object... requestArgs) {
			ProbeGuardB.mark(ProbeGuardB.isEnabled() ? 1 : 0);
			SelfProfileInputActivity activity = getTarget();
			TraceService traceService = BundlePlatform.getService(TraceService.class);
			if (activity == null) {
				return;
			}
			switch (requestTag) {
			case MSG_ADD_OR_UPDATE_ADDRESS_INFO:
				AddAddressInfoResponseData response = ((AddAddressInfoResponse) result)
						.getData();
				// Both ids are needed for the station binding, so a reply missing either stops the
				// flow with a toast and a trace event instead of asking for stations.
				if(response.id == null || response.uicAddressId == null){
					activity.dismissNetDialog();
					UIHelper.showTypedToast(activity, 2,
							activity.getString(R.string.network_response_null));
					Logger.logError(TAG, "id or uicid is null");
					traceService.sendFullEvent("CUN_BUNDLE_ADDRESS", "BindStationByManual", null,
							"102", null);
				} else {
					activity.mId = response.id;
					activity.mUicAddressId = response.uicAddressId;
					// Chains into the station-list request, which reuses the open progress dialog.
					activity.getStationLists(activity.mLocationModel);
				}
				break;
			case MSG_GET_STATION_LIST:
				GetStationByAddressCodeResponse response$ = (GetStationByAddressCodeResponse) result;
				GetStationByAddressCodeResponseData data = response$
						.getData();
				List<GetStationByAddressCodeResponseData.StationItem> results = data.result;
				// A null list is treated like an empty one, so the second step opens with the
				// known button.
				if (results == null) {
					Logger.logVerbose(TAG, "response items is null");
					activity.dismissNetDialog();
					activity.nextStep(null);
				} else {
					activity.nextStep(results);
					activity.dismissNetDialog();
				}
				break;
			// Binding is done: it is recorded globally, and the activity leaves the flow.
			case MSG_BIND_STATION:
				traceService.setGlobalProperty("CUN_BUNDLE_ADDRESS","BindStationByManual");
				activity.dismissNetDialog();
				activity.finish();
				break;
			default:
				break;
			}
		}

		/**
		 * Any failing request shows the server message on the top activity and closes the progress
		 * dialog if the activity is still alive. It then sends the same trace event, carrying the
		 * error code, or null when there is no response.
		 */
		@Override
		public void onFailure(int requestTag, ResponseMessage response) {
			ProbeGuardB.mark(ProbeGuardB.isEnabled() ? 1 : 0);
			SelfProfileInputActivity activity = getTarget();
			MessageHelper.getInstance().showResponseWithFlag(CunAppActivitiesManager.getTopActivity(), response, true);
			if (activity != null) {
				activity.dismissNetDialog();
			}
			BundlePlatform
					.getService(TraceService.class)
					.sendFullEvent(
							"CUN_BUNDLE_ADDRESS",
							"BindStationByManual",
							null,
							"102",
							response==null?null:response.getErrorCode());
		}

		/**
		 * Nothing is done before a request starts; the caller creates the progress dialog instead.
		 */
		@Override
		public void onPrepare(int requestTag, ApiExecutor executor) {
		}
		
	}
}
