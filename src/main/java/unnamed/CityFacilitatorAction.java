/*
 * Opens a city service page for the user's zone. After the login check it reads the zone code from
 * the user info, requests the page URL under a loading dialog, and lets CityFacilitatorHandler
 * open the result; with no usable zone it shows a toast instead.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class CityFacilitatorAction extends AbstractLoginAction {

	/**
	 * Bound to the main looper, so the completion message is handled on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper(), new CityFacilitatorHandler(this));

	public CityFacilitatorAction(Context context, Map<String, String> params) {
		super(context, params);
	}

	public void start() {
		Exist.b(Exist.a() ? 1 : 0);
		if (!checkLogin("service-alipay/city_facilitator"))
			return;

		int zoneCode = 0;

		PersonalProxy personalService = ServiceNavigator.getInstance().getService(
				PersonalProxy.class);
        UserInfo userInfo;
		if (personalService != null && personalService.getUserInfo() != null
				&& (userInfo = personalService.getUserInfo()) != null) {
			// A missing or unparsable zone code falls back to 0, which the check below treats as
			// unavailable.
			zoneCode = (int) StringUtils2.parseLongOr(userInfo.zoneCode, 0L);
		}

		if (zoneCode > 0) {
			// Dismissing first means a repeated start does not leave the earlier dialog open and
			// unreferenced.
			DialogHelper.dismissProgressDialog(progressDialog);
			progressDialog = DialogHelper.showLoadingDialog(context,
				new AlipayRequestFactory().createZoneUrlRequest(zoneCode, handler.obtainMessage()));
		}
		else {
			DialogHelper.showImageTextToast(
				context,
				R.drawable.toast_info,
				context.getString(R.string.service_city_facilitator_unavailable));
		}
	}
}
