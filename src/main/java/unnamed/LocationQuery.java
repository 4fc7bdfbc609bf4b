/*
 * A request that fetches area lists. Without a parent it sends an empty request, and each element
 * of the JSON array in the reply is added as a root to the bundle's profile data. With a parent it
 * sends the parent's id and appends the reply to that parent's children at the given level. The
 * reply is parsed only after NetworkErrorHandler accepts it, and any error is logged.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationRequest;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationResponse;
import com.taobao.cun.bundle.addressmanager.mtop.ComCuntaoAgentUserServiceLocationResponseData;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONArray;

import pnf.this_.object.does.not.Exist;

public class LocationQuery extends
		BaseProxy.Param<ComCuntaoAgentUserServiceLocationResponse> {
	private int level;
	private AreaNode parentNode;

	public LocationQuery(Message message) {
		super(message);
		
		setRequestData(new ComCuntaoAgentUserServiceLocationRequest());
	}
	


	public LocationQuery(AreaNode parentNode, int level, Message message) {
		super(message);
		this.parentNode=parentNode;
		this.level=level;
		ComCuntaoAgentUserServiceLocationRequest rd = new ComCuntaoAgentUserServiceLocationRequest();
		// parentNode must not be null here; its id is read at once.
		rd.setLocationId(parentNode.getId());
		setRequestData(rd);
	}


	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		if (NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) {

			ComCuntaoAgentUserServiceLocationResponse response = getResponse();
			if (response != null) {
				ComCuntaoAgentUserServiceLocationResponseData data = response
						.getData();				
				try {
					// data.result must hold JSON array text; a null data value or malformed text
					// ends in the catch.
					JSONArray childArray = new JSONArray(data.result);
					// If an element fails partway through the loop, roots added before it stay.
					if (this.parentNode==null)
						for (int i = 0; i < childArray.length(); i++)
							AddressManagerBundle.getInstance().getProfileData().addRoot(childArray.getJSONObject(i));
					else
						this.parentNode.loadChildren(childArray,level);
				} catch (Exception e) {
					LogUtils2.logThrowable(e);
				}
			}
		}
	}

	public AreaNode getParentNode() {
		Exist.b(Exist.a() ? 1 : 0);
		return parentNode;
	}

}
