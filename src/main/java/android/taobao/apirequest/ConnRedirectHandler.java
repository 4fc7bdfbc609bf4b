/*
 * Single-method callback: decideRecirect maps an origin URL, a response code and an ApiProperty to
 * a URL string.
 */
package android.taobao.apirequest;

public interface ConnRedirectHandler {
    public String decideRecirect(String originUrl, String responseCode, ApiProperty property);
}
