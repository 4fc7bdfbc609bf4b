/*
 * A result callback whose failures carry the raw MtopResponse.
 */
package unnamed;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopCallback2<T> extends ResultCallback2<T, MtopResponse> {

}
