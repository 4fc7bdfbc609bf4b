package unnamed;

import android.content.Context;

/**
 * Service for communicating with push service.
 */
public interface PushService {

	/**
	 * appKey and appSecret are passed straight to push registration. callback may be null.
	 */
	void register(Context context, String appKey, String appSecret, RegisterCallback callback);

	String getRegistrationId(Context context);

	void removeAlias(Context context);

	void setAlias(Context context, String alias);

	public interface RegisterCallback {
		/**
		 * Called after the registration result is ready.
		 * @param result the result
		 */
		public void onAliasSet(String result);
	}
}
