/*
 * Implements PushService by forwarding each call to the push SDK's static methods.
 */
package unnamed;

import android.content.Context;

import com.taobao.agoo.TaobaoRegister;

public class PushServiceImpl implements PushService {

	@Override
	public String getRegistrationId(Context context) {
		String registrationId = TaobaoRegister.getRegistrationId(context);
		return registrationId;
	}

	@Override
	public void register(Context context, String appKey, String appSecret, final RegisterCallback callback) {
		TaobaoRegister.register(context, appKey, appSecret, 0, 1);

		// The result arrives later as a RegistrationEvent on the push bundle. The listener added
		// here passes it to the callback and then removes itself. PushServiceBundle.init must have
		// run first.
		if (callback != null) {
			Class<RegistrationEvent> eventType = RegistrationEvent.class;
			BundleProxy bundle = PushServiceBundle.getInstance();
			bundle.addListener(eventType, new RegisterResultListener(this, callback, bundle));
		}
	}

	@Override
	public void removeAlias(Context context) {
		TaobaoRegister.removeAlias(context);
	}

	@Override
	public void setAlias(Context context, String alias) {
		TaobaoRegister.setAlias(context, alias);
	}

}
