/*
 * Handles the zone URL response on the main thread: it closes the loading dialog and, when a
 * non-blank URL came back, opens it in a webview page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import pnf.this_.object.does.not.Exist;

class CityFacilitatorHandler implements Handler.Callback {

	final CityFacilitatorAction action;

	CityFacilitatorHandler(CityFacilitatorAction action) {
		this.action = action;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Exist.b(Exist.a() ? 1 : 0);
		DialogHelper.dismissProgressDialog(action.progressDialog);

		// msg.obj is expected to hold the CityFacilitatorUrlRequest created for this message; a
		// failed request only closes the dialog.
		CityFacilitatorUrlRequest request = (CityFacilitatorUrlRequest) msg.obj;

		if (request.isSuccess() && StringUtils2.isNotBlank(request.url)) {
			ServiceNavigator.getInstance().openPage(action.context,
				new UrlBuilder().setHost("webview").addEncodedParam("url", request.url).build());
		}

		return true;
	}
}
