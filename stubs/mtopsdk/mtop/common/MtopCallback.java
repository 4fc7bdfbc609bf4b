/*
 * Stand-in for the API gateway client's MtopCallback (outside SDK, not available): the listener
 * kinds of a request.
 */
package mtopsdk.mtop.common;

public interface MtopCallback {

    /** Called once, on the request's worker thread, when the answer is in. */
    interface MtopFinishListener extends MtopListener {
        void onFinished(MtopFinishEvent event, Object context);
    }
}
