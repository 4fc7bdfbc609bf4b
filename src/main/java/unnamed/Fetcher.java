/*
 * Loads the bytes behind a URL for a business id, with optional headers.
 */
package unnamed;

import java.util.Map;

public interface Fetcher {

	public FetchResult fetch(String url,int bizId,Map<String,String> headers);
}
