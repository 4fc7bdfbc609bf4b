/*
 * Returns the named query parameter of a URI, or defaultV when the URI, the name or the parameter
 * is null. A present but empty value is returned as is.
 */
package unnamed;

import android.net.Uri;

public class UriParamUtil {
    public static String getQueryParamOrDefault(Uri uri,String param,String defaultV){
        return (param == null || uri == null || uri.getQueryParameter(param) == null) ? defaultV
                                                                                      : uri.getQueryParameter(param);
    }
}
