/*
 * Requests a charge page URL for a code and type and exposes it in url after completion;
 * LifePaymentHandler reads it for the what 2 message.
 */
package unnamed;

import com.taobao.cun.CunAppContext;
import android.os.Message;

import com.taobao.cun.business.service.alipay.mtop.GetPucChargeUrlRequest;
import com.taobao.cun.business.service.alipay.mtop.GetPucChargeUrlResponse;
import com.taobao.cun.business.service.alipay.mtop.GetPucChargeUrlResponseData;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class PucChargeUrlRequest extends BaseProxy.Param<GetPucChargeUrlResponse> {

    /**
     * Null until an accepted, successful response with data arrives.
     */
    public String url;
    private String type;

    public PucChargeUrlRequest(String code, String type, Message response) {
        super(response);
        
        this.type = type;

        GetPucChargeUrlRequest request = new GetPucChargeUrlRequest();
        request.setCode(code);
        request.setType(type);
        setRequestData(request);
    }


	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		// A false return from the shared error handler leaves url null.
		if (!NetworkErrorHandler.getInstance().handleResponse(this, CunAppContext.getApplication()))
			return;

        if (isSuccess()) {
            GetPucChargeUrlResponse response = getResponse();
            if (response != null) {
                GetPucChargeUrlResponseData data = response.getData();
                if (data != null) {
                    // Unlike the other two URL requests, this value comes from the data's url
                    // field, not result.
                    url = data.url;
                }
            }
        }
	}
}
