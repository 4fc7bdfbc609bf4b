/*
 * Fetcher that returns null for every URL instead of a result.
 */
package unnamed;

import java.util.Map;

public class NullFetcher implements Fetcher{

	@Override
	public FetchResult fetch(String url,int bizId,Map<String,String> headers) {
		return null;
	}

}
