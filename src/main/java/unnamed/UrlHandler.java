/*
 * Routing contract: route reports whether the URI was handled, and getPriority gives the handler's
 * rank.
 */
package unnamed;

import android.content.Context;

import java.net.URI;

public interface UrlHandler {
    public boolean route(Context context, URI uri);

    public int getPriority();
}
