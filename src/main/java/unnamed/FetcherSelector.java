/*
 * Routes each fetch to a network, local file or null fetcher chosen from the URL's lowercased
 * prefix, and passes the call through unchanged. Fetchers are created on first use and then
 * reused, with no locking. Unknown prefixes fall back to the network fetcher.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class FetcherSelector {
	NetworkFetcher networkFetcher;
	LocalFileFetcher localFetcher;
	NullFetcher packageFetcher;
	Context appContext;
	
	public FetcherSelector(Context context) {
		if (context != null) {
			appContext = context.getApplicationContext();
		}
	}
	private Fetcher selectFetcher(String url) {
		Fetcher fetcher;
		if (url.toLowerCase().startsWith("http")){
			if (networkFetcher==null){
				networkFetcher = new NetworkFetcher(appContext);
			}
			fetcher = networkFetcher;
		} else if (url.toLowerCase().startsWith("file")){
			if (localFetcher==null){
				localFetcher = new LocalFileFetcher();
			}
			fetcher = localFetcher;
		} else if (url.toLowerCase().startsWith("//")){
			if (networkFetcher==null){
				networkFetcher = new NetworkFetcher(appContext);
			}
			fetcher = networkFetcher;
		} else if (url.toLowerCase().startsWith("/")){
			if (localFetcher==null){
				localFetcher = new LocalFileFetcher();
			}
			fetcher = localFetcher;
		} else if (url.toLowerCase().startsWith("package")){
			if (packageFetcher==null){
				packageFetcher = new NullFetcher();
			}
			fetcher = packageFetcher;
		}else {
			if (networkFetcher==null){
				networkFetcher = new NetworkFetcher(appContext);
			}
			fetcher = networkFetcher;
		}
		return fetcher;
	}
	
	public FetchResult fetch(String url,int bizId,Map<String,String> headers) {
		return selectFetcher(url).fetch(url, bizId, headers);
	}

}
