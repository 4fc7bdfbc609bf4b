package android.taobao.apirequest;

/**
 * Connector of a combined (big pipe) request: the APIs go in the plain "apis" parameter, each
 * signed on its own, and the whole URL carries the given time.
 */
public class MTOPBigPipeConnectorHelper extends MTOPConnectorHelper {

    public MTOPBigPipeConnectorHelper(Class<?> outDOClass, String baseUrl) {
        super(outDOClass, baseUrl);
    }

    public String getApiUrlBigPipe(long timeStamp) {
        MTaoApiRequest request = buildRequest();
        return request.generalRequestUrl(resolveBaseUrl(), false, true, timeStamp);
    }
}
