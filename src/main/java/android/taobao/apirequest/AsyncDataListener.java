package android.taobao.apirequest;

/**
 * Receives the answer of a request that ApiRequestMgr runs in the background.
 */
public interface AsyncDataListener {
    void onDataArrive(ApiResult result);

    /**
     * Progress of the transfer: the phase (the request's api name or URL), the bytes read so far
     * and the total size (-1 when the server gave none).
     */
    void onProgress(String phaseName, int value, int total);
}
