/*
 * Builds the three payment requests, starts each through the inherited execute2 and returns it, so
 * callers can tie a loading dialog to it and receive the result in the given Message.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class AlipayRequestFactory extends BaseProxy {

	public Param createZoneUrlRequest(int zoneCode, Message response) {
		Exist.b(Exist.a() ? 1 : 0);
		CityFacilitatorUrlRequest request = new CityFacilitatorUrlRequest(String.valueOf(zoneCode),
				response);
		execute2(request);
		return request;
	}

	public Param createAppAuthRequest(Message response) {
		Exist.b(Exist.a() ? 1 : 0);
		AppAuthCodeRequest request = new AppAuthCodeRequest(response);
		execute2(request);
		return request;
	}

	public Param createChargeRequest(String code, Message response) {
		Exist.b(Exist.a() ? 1 : 0);
		// The type is always the literal "code"; LifePaymentAuthListener passes the auth_code
		// query value as the code.
		PucChargeUrlRequest request = new PucChargeUrlRequest(code, "code", response);
		execute2(request);
		return request;
	}
}
