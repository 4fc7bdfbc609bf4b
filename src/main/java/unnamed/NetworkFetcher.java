/*
 * Downloads a URL through the network library's DegradableNetwork client, following redirects and
 * tagging the request with the business id. It then returns the response's status code and body as
 * a FetchResult.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

public class NetworkFetcher implements Fetcher{
	
	Network network;
	
	NetworkFetcher(Context context){
		this.network = new DegradableNetwork(context);
	}
	@Override
	public FetchResult fetch(String url,int bizId,Map<String,String> headers) {
		URI uri = null;
		try {
			uri = new URI(url);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			// An unparseable URL returns status -6 with no bytes, before any network call.
			return new FetchResult(-6, null);
		}
		Log.v("phenix", "load image url:" + url);
		Request request = new RequestImpl(uri);
		request.setFollowRedirects(true);
		request.setBizId(bizId);	
		Response response = network.syncSend(request, null);
		// The optional flow recorder receives the raw response before it is converted.
		if (Phenix.getInstance().getImageFlowRecorder() != null) {
			Phenix.getInstance().getImageFlowRecorder().onCompleteConnection(response,url);
		}
		return new FetchResult(response.getStatusCode(), response.getBytedata());
	}

}
