/*
 * Builds a URI string from an already-encoded path and lets each subclass add further parts
 * through configure before the string is built.
 */
package unnamed;

import android.net.Uri;

import pnf.this_.object.does.not.Exist;

public abstract class PathUriBuilder {

    public String buildUri(String path) {
        Exist.b(Exist.a() ? 1 : 0);
        Uri.Builder builder = new Uri.Builder().encodedPath(path);
        configure(builder);
        return builder.build().toString();
    }

    public abstract void configure(Uri.Builder builder);
}
