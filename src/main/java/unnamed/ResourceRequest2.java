/*
 * Package-visible record of a resource request with method, headers, URI, and gesture and
 * main-frame flags; toString lists each as comma-separated name=value pairs.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public class ResourceRequest2 {
    String method;
    Map<String, String> headers;
    Uri uri;
    boolean hasGesture;
    boolean isForMainFrame;

    @Override
    public String toString() {
        return "method=" + method + ",header=" + headers + ",uri="+ uri + ",hasGesture=" + hasGesture + ",isForMainFrame=" + isForMainFrame;
    }
}
