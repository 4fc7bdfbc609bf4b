/*
 * A personal-center tab fragment. It shows whether a session exists, the user's name, the
 * receiving address and the service station, and it wires the rows for orders, cart, help,
 * feedback and logout to listener objects that each receive this fragment. onCreate looks up the
 * login and personal services, and doCreateView binds the views and creates MyHandler, so both
 * must run before onStart. onStart either draws from the CurrentUserHolder and UserInfoManager
 * singletons or fetches the profile, and MyHandler redraws when message 3000 succeeds. Message
 * 3002 runs the logout path in onUnregisterDevice.
 */
package com.taobao.cun.bundle.personalcenter.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseActivity;
import com.taobao.cun.bundle.TabFragment;
import com.taobao.cun.bundle.TextTitleView;
import com.taobao.cun.config.AppConfig;
import com.taobao.cun.network.BaseProxy;
import com.ut.mini.UTAnalytics;

import java.net.URLEncoder;

import unnamed.AboutClickListener;
import unnamed.AccountDetailClickListener;
import unnamed.AppEnvironment;
import unnamed.AppInitializer;
import unnamed.ChangeAddressClickListener3;
import unnamed.ChangeAddressTrackedClickListener;
import unnamed.CurrentUserHolder;
import unnamed.DialogHelper;
import unnamed.EventHandler2;
import unnamed.FeedbackClickListener;
import unnamed.GuideMaskManager;
import unnamed.HelpCenterClickListener;
import unnamed.LoginClickListener;
import unnamed.LoginService;
import unnamed.LogoutClickListener;
import unnamed.MyInfoExtraClickListener;
import unnamed.MyInfoOpenClickListener;
import unnamed.MyInfoRefreshClickListener;
import unnamed.OpenProfileIntentClickListener;
import unnamed.OrderListTab0ClickListener;
import unnamed.OrderListTab1ClickListener;
import unnamed.OrderListTab2ClickListener;
import unnamed.OrderListTab3ClickListener;
import unnamed.OrderRefundClickListener;
import unnamed.PersonalCenterBundle;
import unnamed.PersonalProxy;
import unnamed.ProfileProxy;
import unnamed.ProfileSessionListener;
import unnamed.ProfileSheetClickListener;
import unnamed.ProfileSheetOpenClickListener;
import unnamed.RawUserProfile;
import unnamed.RedPacketClickListener;
import unnamed.AppResources6;
import unnamed.StringUtils2;
import unnamed.TabIndexEvent;
import unnamed.UserInfo;
import unnamed.UserInfoManager;
import unnamed.VillageManageClickListener;
import unnamed.WeakReferenceHandler;

/**
 * Several fields are public so the click listeners built with this fragment can reach them.
 */
public class MyInformationFragment extends TabFragment {
	public TextTitleView titleTextView;
	private TextView userNameTv,myAlipayTv;
	private View myVillagesZone;
	private View accountMessage;
	private View loginReg;
	private View addressLayoutAgent,addressLayoutVillage;

	private View receiverTitleZoneView;
	private View receiverZoneView;
	private TextView receiverNameTv, addressTv;
	private TextView stationTv,stationAgentTv,agentNameTv,stationAddressTv;
	private View helpZoneView;
	private View aboutZoneView;
	private View exitZoneView;
	private View changePdZoneView;

	private View cartView;
	private View orderAll;
	private View orderPrePay;
	private View orderPreSend;
	private View orderPreReceive;
	private View orderRefund;
	private View talkPhone;
	private View talkWW;
	private View feedback;
	private View accountDetail;
	
	/**
	 * Stays null until doCreateView, so getProfile and anything needing obtainMessage must run
	 * after the view exists.
	 */
	public MyHandler myHandler = null;
	public PersonalProxy personalProxy;
	/**
	 * Starts true so the first onStart always takes the refresh branch; onStart then clears it.
	 */
	private boolean needFresh = true;
	/**
	 * Session validity recorded at the last refresh; onStart compares it with the live value to
	 * detect a login or logout that happened while the tab was away.
	 */
	public boolean loginStatus = false;
	private ImageView userIcon;
	/**
	 * Dismissed on pause and again when the unregister result reaches onUnregisterDevice.
	 */
	public ProgressDialog exitProgressDialog;
	private String villagemanager; 
	public LoginService loginProxy;
	/**
	 * Covers the profile request; each getProfile call replaces it, and MyHandler dismisses it for
	 * any message it handles.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Null until the first logout; afterwards holds the single ProfileSessionListener registered
	 * for TabIndexEvent.
	 */
	public EventHandler2<TabIndexEvent> loginMsgReceiver;
	public static final String TAG = "cuntao";
	
	private GuideMaskManager guideController;
	/**
	 * The same number is given to the guide step in initGuideController and assigned to the cart
	 * image in initViews. The guide is built in onCreate, before that view exists, so only the
	 * number links them.
	 */
	private int cartViewRedefinedId = 1048043;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.createPage("self_center");
		// Both services come from the bundle here, and loginProxy is read by updateLoginStatus and
		// onStart, so onCreate must precede them.
		personalProxy = PersonalCenterBundle.getInstance().getService(PersonalProxy.class);
		loginProxy = PersonalCenterBundle.getInstance().getService(LoginService.class);
		initGuideController();
	}
	
	private void initGuideController() {
		// The channel is appended, so for channel c the id is guide_profile_id_c and differs per
		// channel.
		String guideId = "guide_profile_id_" + AppEnvironment.getInstance().getChannel();
		// One step that points the mask at the cart image, with its text and icon resources.
		GuideMaskManager.GuideStep[] steps = new GuideMaskManager.GuideStep[]{
				GuideMaskManager.GuideStep.create(cartViewRedefinedId, AppResources6.StringRes.profile_guide_cart, AppResources6.DrawableRes.guide_icon_cart)
		};
		guideController = new GuideMaskManager(steps, guideId);
	}
	
	@Override
	public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources6.LayoutRes.fragment_my_information, container,false);
		super.onCreate(savedInstanceState);
		initViews(view);
		// The fragment is handed to WeakReferenceHandler, which passes it back as obj in
		// onMessage.
		myHandler = new MyHandler(this);
		return view;
	}

	@Override
	public void doActivityCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.e(getClass().getSimpleName(), "Fragment onViewCreated! ");
	}

	/**
	 * Reads the session fresh rather than using the field. Logged out: only the login row shows.
	 * Logged in with userType 2: the account, exit and agent address rows show and the village row
	 * is hidden. userType 0 shows the village row instead, and a null userInfo hides both address
	 * rows.
	 */
	public final void updateLoginStatus() {
		UserInfo userInfo = CurrentUserHolder.getInstance().getUserInfo();
		boolean loginStatus = loginProxy.isSessionValid();
		loginReg.setVisibility(loginStatus ? View.GONE : View.VISIBLE);
		accountMessage.setVisibility(loginStatus ? View.VISIBLE : View.GONE);
		exitZoneView.setVisibility(loginStatus ? View.VISIBLE : View.GONE);
		// user types 1 and 2 are agent accounts, 0 is a villager account
		addressLayoutAgent.setVisibility((!loginStatus || userInfo == null || (1 != userInfo.userType && 2 != userInfo.userType)) ? View.GONE : View.VISIBLE);
		addressLayoutVillage.setVisibility((!loginStatus || userInfo == null || 0 != userInfo.userType) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onStart() {
		super.onStart();
		updateLoginStatus();
		// On the first start, or after the session changed, a logged-in user who is not certified
		// triggers a profile fetch that redraws later. Every other case draws immediately from
		// cached data.
		if (needFresh || loginStatus != loginProxy.isSessionValid()) {
			this.loginStatus = loginProxy.isSessionValid();
			if (loginStatus) {
				if (!CurrentUserHolder.getInstance().isCertified()) {
					getProfile();
				} else {
					updateView(this);
				}
			} else {
				updateView(this);
			}
			// Cleared even while a fetch is pending, so later starts refresh only when the session
			// state changes.
			needFresh = false;
		} else {
			updateView(this);
		}
	}
	private void initTitle(View view) {
		titleTextView = (TextTitleView) view.findViewById(AppResources6.IdRes.my_title);
		// The title's right button gets a refresh listener but is hidden at the end of this method
		// until something shows it.
		titleTextView.setRightBtnClick(new MyInfoRefreshClickListener(this));
		titleTextView.setDialogClick(new ChangeAddressClickListener3(this));
		titleTextView.setWangwangClick(new ProfileSheetOpenClickListener(this));
		titleTextView.setMobileClick(new OpenProfileIntentClickListener(this));
		titleTextView.hideRightBtn();
	}

	private void initViews(View view) {
		userNameTv = (TextView) view.findViewById(AppResources6.IdRes.personal_user_name);
		myAlipayTv = (TextView) view.findViewById(AppResources6.IdRes.personal_alipayid);
		myVillagesZone = view.findViewById(AppResources6.IdRes.my_villages_zone);
		myVillagesZone.setOnClickListener(new VillageManageClickListener(this));
		addressLayoutVillage = view.findViewById(AppResources6.IdRes.address_layout_village);
		addressLayoutAgent = view.findViewById(AppResources6.IdRes.address_layout_agent);
		receiverTitleZoneView = view.findViewById(AppResources6.IdRes.personal_receiver_title_zone);
		receiverTitleZoneView.setOnClickListener(new ChangeAddressTrackedClickListener(this));
		receiverNameTv = (TextView) view.findViewById(AppResources6.IdRes.personal_receiver);
		addressTv = (TextView) view.findViewById(AppResources6.IdRes.personal_address);
		stationTv = (TextView) view.findViewById(AppResources6.IdRes.personal_station);
		stationAgentTv = (TextView) view.findViewById(AppResources6.IdRes.personal_station_agent);
		stationAddressTv = (TextView) view.findViewById(AppResources6.IdRes.personal_station_address);
		agentNameTv = (TextView) view.findViewById(AppResources6.IdRes.personal_admin_name);
		userIcon = (ImageView) view.findViewById(AppResources6.IdRes.personal_user_icon);
		receiverZoneView = view.findViewById(AppResources6.IdRes.personal_receiver_zone);
		accountMessage = view.findViewById(AppResources6.IdRes.account_message);
		loginReg = view.findViewById(AppResources6.IdRes.login_reg);
		loginReg.setOnClickListener(new LoginClickListener(this));

		helpZoneView =view.findViewById(AppResources6.IdRes.personal_help_zone);
		helpZoneView.setOnClickListener(new HelpCenterClickListener(this));
		aboutZoneView = view.findViewById(AppResources6.IdRes.personal_about_zone);
		aboutZoneView.setOnClickListener(new AboutClickListener(this));
		exitZoneView = view.findViewById(AppResources6.IdRes.personal_exit_zone);
		// When AppConfig.switchOn is true the exit row gets no click listener here.
		if(!AppConfig.switchOn) {
			exitZoneView.setOnClickListener(new LogoutClickListener(this));
		}
		view.findViewById(AppResources6.IdRes.my_alipay_packet_zone).setOnClickListener(new RedPacketClickListener(this));
		orderAll = view.findViewById(AppResources6.IdRes.all_order);
		orderPrePay = view.findViewById(AppResources6.IdRes.order_pre_pay);
		orderPreReceive = view.findViewById(AppResources6.IdRes.order_pre_receive);
		orderPreSend = view.findViewById(AppResources6.IdRes.order_pre_send);
		orderRefund = view.findViewById(AppResources6.IdRes.order_refund);
		orderAll.setOnClickListener(new OrderListTab0ClickListener(this));
		orderPrePay.setOnClickListener(new OrderListTab1ClickListener(this));
		orderPreSend.setOnClickListener(new OrderListTab2ClickListener(this));
		orderPreReceive.setOnClickListener(new  OrderListTab3ClickListener(this));
		orderRefund.setOnClickListener(new OrderRefundClickListener(this));

		cartView = view.findViewById(AppResources6.IdRes.my_cart_zone);
		cartView.setOnClickListener(new MyInfoExtraClickListener(this));
		// the guide mask locates the cart icon by this id
		cartView.findViewById(AppResources6.IdRes.image).setId(cartViewRedefinedId);
		talkPhone = view.findViewById(AppResources6.IdRes.talk_phone);
		talkPhone.setOnClickListener(new MyInfoOpenClickListener(this));
		talkWW = view.findViewById(AppResources6.IdRes.talk_ww);
		talkWW.setOnClickListener(new ProfileSheetClickListener(this));
		accountDetail = view.findViewById(AppResources6.IdRes.account_detail);
		accountDetail.setOnClickListener(new AccountDetailClickListener(this));
		feedback = view.findViewById(AppResources6.IdRes.personal_feedback_zone);
		feedback.setOnClickListener(new FeedbackClickListener(this));
	}

	@Override
	public void onResume() {
		// The tracker is told the page disappeared before it is told the page appears, then the
		// page name and spm are set, all before super.onResume.
		UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(getActivity());
		UTAnalytics.getInstance().getDefaultTracker().pageAppearDonotSkip(getActivity());
		((BaseActivity) this.getActivity()).setPageNameAndSpm("Page_CunPerson", "7857232");
		super.onResume();
		// guideController is created in onCreate, so a guide request is made on each resume.
		if (guideController != null) {
			guideController.showGuide(getActivity());
		}
	};

	@Override
	public void onPause(){
		super.onPause();
		// Keeps the logout dialog from staying on screen after the fragment pauses.
		DialogHelper.dismissProgressDialog(exitProgressDialog);
	}

	/**
	 * When the fragment is detached, the dialog is only dismissed and nothing is cleared.
	 * Otherwise both user caches are cleared before logout, then the old listener is removed
	 * before a new one is added, so at most one stays registered.
	 */
	private void onUnregisterDevice(boolean success) {
		DialogHelper.dismissProgressDialog(exitProgressDialog);
		if (this.getActivity() != null) {
			CurrentUserHolder.getInstance().clear();
			UserInfoManager.getInstance().clear();
			loginProxy.logout(getActivity());
			if (loginMsgReceiver != null) {
				PersonalCenterBundle.getInstance().removeListener(
						TabIndexEvent.class, loginMsgReceiver);
			}
			loginMsgReceiver = new ProfileSessionListener(this);
			PersonalCenterBundle.getInstance().addListener(
					TabIndexEvent.class, loginMsgReceiver);
		}
	}

	@Override
	public void onDestroy() {
		// Nothing is removed if no logout ever happened in this fragment, because the receiver is
		// still null.
		super.onDestroy();
		if (loginMsgReceiver != null) {
			PersonalCenterBundle.getInstance().removeListener(
					TabIndexEvent.class, loginMsgReceiver);
		}
	}

	private void getProfile(){
		// The message is pre-addressed to MyHandler with what 3000. The handler later casts its
		// obj to GetProfileCall.
		BaseProxy.RequestTask refunding = ProfileProxy.getInstance().fetchProfile(this.myHandler.obtainMessage(3000));
		// Any earlier loading dialog is closed before a new one is shown for this request.
		DialogHelper.dismissProgressDialog(progressDialog);
		progressDialog = DialogHelper.showLoadingDialog(this.getActivity(), refunding);
	}

	/**
	 * Static, so it keeps no implicit outer reference; the fragment arrives through obj on each
	 * message.
	 */
	public static class MyHandler extends WeakReferenceHandler {
		public MyHandler(MyInformationFragment f) {
			super(f);
		}

		@Override
		public void onMessage(android.os.Message msg, Object obj) {
			processMessage(msg, ((MyInformationFragment) obj));
		}

		protected void processMessage(Message msg, MyInformationFragment mf) {
			// Runs before the switch, so the loading dialog closes even for failures and unknown
			// codes.
			DialogHelper.dismissProgressDialog(mf.progressDialog);
			switch (msg.what) {
				case 3000:
					// Only a successful call refreshes visibility and content; on failure the
					// screen keeps its previous state.
					if (((ProfileProxy.GetProfileCall) msg.obj).isSuccess()) {
						mf.updateLoginStatus();
						mf.updateView(mf);
					}
					break;
				case 3002:
					// The request task's result is passed on as the success flag.
					mf.onUnregisterDevice(((BaseProxy.RequestTask) msg.obj).isSuccess());
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Does nothing when no user is cached. The address zone is hidden when hasAddress is false,
	 * and station details are filled only when an address exists and the profile reports a
	 * station.
	 */
	public final void updateView(MyInformationFragment mf) {
		UserInfo userInfo = CurrentUserHolder.getInstance().getUserInfo();
		RawUserProfile userProfile = UserInfoManager.getInstance().getUserInfo();
		if (userInfo != null) {
			updateUser(userInfo, mf);
			if(!userInfo.hasAddress){
				mf.receiverZoneView.setVisibility(View.GONE);
			}else{
				mf.receiverZoneView.setVisibility(View.VISIBLE);
				updateUserAddress(userInfo, mf);
				if (userProfile != null && userProfile.hasStation)
					updateAgent(userProfile, mf);
			}
		}
	}

	private void updateUser(UserInfo userInfo, MyInformationFragment mf) {
		if (userInfo != null) {
			// userType 1 or 2 selects the agent text and icon, and any other value, including 0,
			// selects the village ones.
			int userTypeRes = userInfo.userType == 1 || userInfo.userType == 2 ? AppResources6.StringRes.user_name_agent
					: AppResources6.StringRes.user_name_village;
			userIcon.setImageResource(userInfo.userType == 1 || userInfo.userType == 2 ? AppResources6.DrawableRes.my_info_icon_account_agent
					: AppResources6.DrawableRes.my_info_icon_account_village);
			String _userName = userInfo.userName;

			// An empty name leaves the previous text in place.
			if (!StringUtils2.isEmpty(_userName))
				mf.userNameTv.setText(AppInitializer.getApplication().getString(userTypeRes, _userName));

			String alipay = userInfo.alipay;
			if (!StringUtils2.isEmpty(alipay)) {
			}
		}
	}

	private void updateUserAddress(UserInfo userInfo, MyInformationFragment mf) {
		String _userName = userInfo.receiverName;
		String _province = userInfo.province;
		String _city = userInfo.city;
		String _area = userInfo.area;
		String _village = userInfo.village;
		String _village_name = userInfo.villageName;
		String _detail_address = userInfo.detailAddress;

		String _mobile = userInfo.mobile;
		// The parts are joined in province-to-detail order with no separators.
		String address = _province + _city + _area +
				_village + _village_name + _detail_address;
		// Name and mobile are separated by a single space.
		mf.receiverNameTv.setText(_userName + " " + _mobile);
		mf.addressTv.setText(address);
	}

	private void updateAgent(RawUserProfile userProfile, MyInformationFragment mf) {
			String _userName = userProfile.agentName; //服务站站长名字
			String _stationName = userProfile.stationName; //服务站名字
			String _mobile = userProfile.agentMobile; //服务站站长手机号
			mf.stationTv.setText(_stationName);
			// Both station text views show the same station name.
			mf.stationAgentTv.setText(_stationName);
			mf.agentNameTv.setText(_userName + " " + _mobile);
			String _province = userProfile.province;
			String _city = userProfile.city;
			String _area = userProfile.area;
			String _detail_address = userProfile.detailAddress;
			// Unlike the receiver address, the station address has no village parts.
			String address = _province + _city + _area + _detail_address;
			mf.stationAddressTv.setText(address);
	}

	/**
	 * Wraps the village page in a login-checked redirect. With from "a b", the inner URL becomes
	 * villagemanager?from=personalcenter&apURL=a+b, and encoding it again gives
	 * callback=villagemanager%3Ffrom%3Dpersonalcenter%26apURL%3Da%2Bb. With an empty from, no
	 * apURL is added.
	 */
	public final void toVillageManager(String type, String from) {
		try {
			villagemanager = "villagemanager";
			String villageUrl = villagemanager + "?from=personalcenter";
			String redirectUrl = "redirectTo?checkList=login&callback="
					+ URLEncoder.encode(StringUtils2.isNotEmpty(from)
							? villageUrl + "&apURL=" + URLEncoder.encode(from, "UTF-8")
							: villageUrl, "UTF-8");
			PersonalCenterBundle.getInstance().openPage(getActivity(),
					redirectUrl);
		} catch (Exception e) {
			// An encoding failure is only printed, and no page is opened.
			e.printStackTrace();
		}
	}
}
