/*
 * A request for the coordinates of one location id. The constructor keeps the id and puts it into
 * the request. onComplete reads the reply only when NetworkErrorHandler accepts it together with
 * the top activity, and only when the response is non-null. It then parses the lat and lng strings
 * into the two fields that the getters return.
 */
package unnamed;

import android.os.Message;
import android.util.Log;

import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGeoCodingByLocationIdRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGeoCodingByLocationIdResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData;
import com.taobao.cun.network.BaseProxy;

import pnf.this_.object.does.not.Exist;

public class GeoCodeQuery extends BaseProxy.Param<ComCuntaoAgentUserServiceGeoCodingByLocationIdResponse> {

	private long latitude=0;
	private long longitude=0;
	private long locationId;

	public GeoCodeQuery(long locationId,Message msg) {
		super(msg);
		ComCuntaoAgentUserServiceGeoCodingByLocationIdRequest rd = new ComCuntaoAgentUserServiceGeoCodingByLocationIdRequest();
		// The assignment stores the field and hands the same value to the request.
		rd.setLocationId(this.locationId=locationId);
		setRequestData(rd);
	}

	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		if (NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) {

			
			ComCuntaoAgentUserServiceGeoCodingByLocationIdResponse response = getResponse();
			if (response != null) {
				// data may be null; reading it happens inside the try, so that case is logged
				// rather than thrown.
				ComCuntaoAgentUserServiceGeoCodingByLocationIdResponseData data = response
						.getData();
				// Both stay 0 unless parsing succeeds. If either fails, neither is updated.
				try{
				// coordinates are kept as degrees scaled by 100000
				long lat=(long)(Float.parseFloat(data.lat)*100000.0F);
				long lng=(long)(Float.parseFloat(data.lng)*100000.0F);
				latitude=lat;
				longitude=lng;
				}catch(Exception e){
					Log.w("GeoCodeQuery", "Invalid geocoding response", e);
				}
			}
		}
	}

	public long getLatitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return latitude;
	}

	public long getLongitude() {
		Exist.b(Exist.a() ? 1 : 0);
		return longitude;
	}

}
