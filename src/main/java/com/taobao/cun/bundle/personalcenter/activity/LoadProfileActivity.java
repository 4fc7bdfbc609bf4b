/*
 * Starts a profile fetch each time the activity starts, showing a loading dialog meanwhile. The
 * result comes back as a GET_PROFILE message on the handler. On failure it logs out through the
 * registered login service and shows a toast. In both cases it reports the outcome to the bundle
 * and then finishes itself.
 */
package com.taobao.cun.bundle.personalcenter.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;

import com.taobao.cun.bundle.ActivityType;
import com.taobao.cun.bundle.BaseActivity;
import com.ut.mini.UTAnalytics;

import unnamed.DialogHelper;
import unnamed.LoginService;
import unnamed.PersonalCenterBundle;
import unnamed.ProfileLoadResult;
import unnamed.ProfileProxy;
import unnamed.R;
import unnamed.StringUtils2;
import unnamed.WeakReferenceHandler;

public class LoadProfileActivity extends BaseActivity {

	/**
	 * This is the message code attached to the fetch; handleLoadResult acts only on this code.
	 */
	private static final int GET_PROFILE = 3000;

	static class ProfileLoadHandler extends WeakReferenceHandler {

		protected void handleLoadResult(final Message msg,
				final LoadProfileActivity activity) {
			// The dialog is dismissed before the switch, so it closes for any message code, not
			// only GET_PROFILE.
			DialogHelper.dismissProgressDialog(activity.loadingDialog);
			switch (msg.what) {
			case GET_PROFILE:
				final ProfileProxy.GetProfileCall response = (ProfileProxy.GetProfileCall) msg.obj;
				if (!response.isSuccess()) {
					// getService can return null when no login service is registered, so logout is
					// skipped in that case.
					LoginService bundle = PersonalCenterBundle.getInstance().getService(LoginService.class);
					if(bundle != null){
				    	bundle.logout(activity);
			        }
					// If the server error message is blank, the localized profile_failed_to_load
					// text is shown instead.
					DialogHelper
							.showLongToast(
									activity,
									StringUtils2
											.defaultIfBlank(
													response.getErrorMessage(),
													activity.getString(R.string.profile_failed_to_load)));
				}
				// This runs for both success and failure, so listeners always get LOADED or FAILED
				// before the activity finishes.
				PersonalCenterBundle.getInstance().notifyProfileLoaded(response.isSuccess() ? ProfileLoadResult.LOADED
								: ProfileLoadResult.FAILED);
				activity.finish();
				break;
			}
		}

		public ProfileLoadHandler(LoadProfileActivity ref) {
			super(ref);
		}

		@Override
		public void onMessage(Message msg, Object ref) {
			handleLoadResult(msg, (LoadProfileActivity) ref);
		}
	}

	private ProfileLoadHandler handler = new ProfileLoadHandler(this);

	private ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UTAnalytics.getInstance().getDefaultTracker().skipPage(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Because this runs on every onStart, returning to the activity begins a new fetch.
		updatePageTracker();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public ActivityType getActivityType() {
		return ActivityType.load_profile;
	}

	private void updatePageTracker() {
		// Any earlier dialog is dismissed before the field is overwritten, so it is not left
		// showing.
		DialogHelper.dismissProgressDialog(loadingDialog);
		loadingDialog = DialogHelper.showLoadingDialog(this,ProfileProxy.getInstance().fetchProfile(handler.obtainMessage(GET_PROFILE)));
	}
}
