/*
 * A process-wide singleton that implements PersonalProxy. Most getters read straight from
 * UserInfoManager or CurrentUserHolder. Profile fetches and updates go to ProfileProxy as messages
 * aimed at a ServiceHandler that wraps the caller's callback. Dial requests go either into
 * ACTION_DIAL intents or to the SessionController service. The red packet flow opens its page at
 * once when the login session is valid. Otherwise it parks a listener for TabIndexEvent in
 * tabIndexListener, and that listener later reads the field to unregister itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.taobao.cun.network.BaseProxy;

/**
 * Local implementation of the external service interface.
 *
 */
public class PersonalCenterService implements PersonalProxy {

	/**
	 * Set only by startRedPacketService. RedPacketEventListener reads it to remove the
	 * registration.
	 */
	EventHandler2<TabIndexEvent> tabIndexListener;

	/**
	 * The holder class is initialized on the first getInstance call, and JVM class initialization
	 * creates exactly one instance.
	 */
	static class InstanceHolder {// 这里就是单例设置的地方了
		private static PersonalCenterService instance = new PersonalCenterService();
	}

	// Lets RedPacketEventListener open the red packet page once the tab event arrives.
	static void launchRedPacketFromTab(PersonalCenterService service, Context context) {
		service.launchRedPacket(context);
	}

	@Override
	public Object requestRedPacket(ServiceCallback serviceCallback) {
		return sendRedPacketMessage(serviceCallback);
	}

	@Override
	public Object requestRedPacketWith(AddressForm addressForm,
			ServiceCallback serviceCallback) {
		return sendRedPacketMessageWith(addressForm, serviceCallback);
	}

	/**
	 * Retrieves the singleton instance of this service.
	 *
	 * @return This service's singleton instance.
	 */
	public static PersonalCenterService getInstance() {
		return InstanceHolder.instance;
	}

	@Override
	public boolean isServiceEnabled() {
		return UserInfoManager.getInstance().isLogin();
	}

	@Override
	public boolean isCallEnabled() {
		return CurrentUserHolder.getInstance().hasAddress();
	}

	@Override
	public String getUserId() {
		return CurrentUserHolder.getInstance().getName();
	}

	public String getServicePhone() {
		return UserInfoManager.getInstance().getTaobaoNick();
	}

	@Override
	public String getHotline() {
		return UserInfoManager.getInstance().getMobile();
	}

	@Override
	public Intent buildDialIntent(String number) {
		// Builds a "tel:" URI from the raw number, for example "123" becomes "tel:123".
		// ACTION_DIAL opens the dialer rather than placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ number));
		// NEW_TASK allows the intent to be started from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	public Intent buildHotlineDialIntent() {
		return buildDialIntent(getHotline());
	}

	@Override
	public void dialServicePhone(Activity activity) {
		dial(activity,getServicePhone());
	}
	
	@Override
	public void dial(Activity activity,String phone) {
		// Dialing is delegated to the SessionController service's start, with the activity and
		// phone string.
		PersonalCenterBundle.getInstance().getService(SessionController.class).start(activity,phone);
	}
	
	@Override
	public String getSupportPhone() {
		return UserInfoManager.getInstance().getAlipayLoginId();
	}
	
	@Override
	public String getServiceName() {
		return UserInfoManager.getInstance().getAlipayAccountNo();
	}
	
	@Override
	public UserInfo getRedPacketConfig() {
		return CurrentUserHolder.getInstance().getUserInfo();
	}

	@Override
	public boolean isLoggedIn() {
		return CurrentUserHolder.getInstance().isStationOrAgent();
	}

	@Override
	public int getEnvironment() {
		return CurrentUserHolder.getInstance().getUserType();
	}

	@Override
	public RawUserProfile getAccountInfo() {
		return UserInfoManager.getInstance().getUserInfo();
	}

	public BaseProxy.Param sendRedPacketMessage(ServiceCallback serviceCallback) {
		// obtainMessage makes the new ServiceHandler the target of message 3000, which links the
		// ProfileProxy request to serviceCallback.
		Message message = new ServiceHandler(serviceCallback)
				.obtainMessage(3000);
		return ProfileProxy.getInstance().fetchProfile(message);
	}

	public BaseProxy.Param sendRedPacketMessageWith(AddressForm addressForm,
			ServiceCallback serviceCallback) {
		// Code 3001 marks the update request, as distinct from the fetch request 3000.
		Message message = new ServiceHandler(serviceCallback)
				.obtainMessage(3001);
		return ProfileProxy.getInstance().modifyUserInfo(message, addressForm);
	}

	@Override
	public void startRedPacketService(Context context) {
		LoginService loginService = PersonalCenterBundle.getInstance()
				.getService(LoginService.class);
		// With a valid session, the page opens immediately and no listener is registered.
		if (loginService.isSessionValid()) {
			launchRedPacket(context);
		} else {
			// Otherwise, a one-shot listener waits for the next TabIndexEvent before opening the
			// page. Each call stores its new listener in the field.
			tabIndexListener = new RedPacketEventListener(
					PersonalCenterService.this, context);
			PersonalCenterBundle.getInstance().addListener(TabIndexEvent.class,
					tabIndexListener);
			loginService.isLoggedIn();
		}
	}

	private void launchRedPacket(Context context) {
		// A blank parameter logs a warning and opens nothing.
		final String redPacketUrl = RedPacketParams.getParam();
		if (StringUtils.isNotBlank(redPacketUrl)) {
			PersonalCenterBundle.getInstance().openPage(context, redPacketUrl);
		} else {
			LogUtils2.warn("RED_PACKET",
					"red packet param is illegal.");
		}
	}

}
