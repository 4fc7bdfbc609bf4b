/*
 * Pairs a SkuTradeRequest with a forced flag, taken from skipCache. extras is not set by the
 * constructor and stays null until assigned.
 */
package unnamed;

import java.util.Map;

public class RequestContext {
    public SkuTradeRequest request;
    public Map<String, String> extras;
    public boolean forced;

    public RequestContext(SkuTradeRequest request, boolean skipCache) {
        this.request = request;
        this.forced = skipCache;
    }

}
