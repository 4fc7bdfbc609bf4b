/*
 * Requests an authorization URL and stores it in url once the response arrives; LifePaymentHandler
 * reads url after the completion message with what 1.
 */
package unnamed;

import com.taobao.cun.CunAppContext;
import android.os.Message;

import com.taobao.cun.business.service.alipay.mtop.GetAppAuthCodeUrlRequest;
import com.taobao.cun.business.service.alipay.mtop.GetAppAuthCodeUrlResponse;
import com.taobao.cun.business.service.alipay.mtop.GetAppAuthCodeUrlResponseData;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class AppAuthCodeRequest extends BaseProxy.Param<GetAppAuthCodeUrlResponse> {

	/**
	 * Remains null when the error handler rejects the response, the call fails, or the response or
	 * its data is missing; readers check it with isNotBlank.
	 */
	public String url;

	public AppAuthCodeRequest(Message response) {
		super(response);
		setRequestData(new GetAppAuthCodeUrlRequest());
	}

	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		// A false return from the shared error handler ends the method before url is set.
		if (!NetworkErrorHandler.getInstance().handleResponse(this, CunAppContext.getApplication()))
			return;

        if (isSuccess()) {
            GetAppAuthCodeUrlResponse response = getResponse();
            if (response != null) {
                GetAppAuthCodeUrlResponseData data = response.getData();
                if (data != null) {
                    url = data.result;
                }
            }
        }
	}
}
