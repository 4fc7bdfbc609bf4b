/*
 * Stand-in for the API gateway client's MtopCacheEvent (outside SDK, not available): an answer
 * taken from the client's cache.
 */
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopCacheEvent extends MtopFinishEvent {

    public MtopCacheEvent(MtopResponse mtopResponse) {
        super(mtopResponse);
    }
}
