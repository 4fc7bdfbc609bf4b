/*
 * Requests the city service URL for a zone code and keeps it in url after completion, for
 * CityFacilitatorHandler to open. The zone code arrives as a decimal string, e.g. 12 becomes "12".
 */
package unnamed;

import com.taobao.cun.CunAppContext;
import android.os.Message;

import com.taobao.cun.business.service.alipay.mtop.GetCityFacilitatorUrlRequest;
import com.taobao.cun.business.service.alipay.mtop.GetCityFacilitatorUrlResponse;
import com.taobao.cun.business.service.alipay.mtop.GetCityFacilitatorUrlResponseData;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class CityFacilitatorUrlRequest extends BaseProxy.Param<GetCityFacilitatorUrlResponse> {

    /**
     * Stays null unless the error handler accepts the response and a successful response carries
     * data; the value comes from the data's result field.
     */
    public String url;
    
    public CityFacilitatorUrlRequest(String zoneCode, Message response) {
        super(response);
        
        GetCityFacilitatorUrlRequest request = new GetCityFacilitatorUrlRequest();
        request.setZoneCode(zoneCode);
        setRequestData(request);
    }

	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		// A false return from the shared error handler leaves url unset and skips everything
		// below.
		if (!NetworkErrorHandler.getInstance().handleResponse(this, CunAppContext.getApplication()))
			return;
		
        if (isSuccess()) {
            GetCityFacilitatorUrlResponse response = getResponse();
            if (response != null) {
                GetCityFacilitatorUrlResponseData data = response.getData();
                if (data != null) {
                    url = data.result;
                }
            }
        }
	}
}
