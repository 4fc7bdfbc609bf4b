/*
 * A result callback whose failures carry the network Response, which may be null.
 */
package unnamed;

import anetwork.channel.Response;

public interface NetworkCallback<T> extends ResultCallback2<T, Response>{

}
