/*
 * Contract for building a request URL with getApiUrl and turning response bytes into an object
 * with syncPaser.
 */
package android.taobao.apirequest;

public interface ConnectorHelper {
    public String getApiUrl();

    public Object syncPaser(byte[] data);
}
