/*
 * Carries an auth step on to AuthManager.authorizeApi when accepted, or reports userNotAuthorized
 * when denied.
 */
package unnamed;

class ApiAuthCallback implements AuthStepCallback {

	ConfigHolder request;
	
	AuthResultCallback  callback;
	
	AuthManager manager;
	
	@Override
	public void onSuccess() {
		manager.authorizeApi(request, callback);
	}

	@Override
	public void onDenied() {
		callback.onDenied("", ErrorCode.userNotAuthorized);
	}

}
