/*
 * Handles a failed image-load event for one ImageUrlFeature. It records a failed flag, marks the
 * event's task finished and, when callbacks are enabled, dispatches a null result. It then sets
 * the loader to state 3 (logged as S_DONE_FAIL) and forwards the event to the loader's listener if
 * one is set. onResult casts the event to IntRequest, so any other event type throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

class FailPhenixEventHandler implements ResultCallback3 {
    final ImageUrlFeature loader;

    FailPhenixEventHandler(ImageUrlFeature loader) {
        this.loader = loader;
    }

    @Override
    public boolean onResult(ImageEvent event) {
        Exist.b(Exist.a() ? 1 : 0);
        return handleFail((IntRequest) event);
    }

    public boolean handleFail(IntRequest failPhenixEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        Log.v("phenix", "!!! FailPhenixEvent _onHappen" + ImageUrlFeature.getLogTag(this.loader) + "url:" + ImageUrlFeature.getUrl(this.loader));
        // Only codes -1 and 404 set the failed flag to true; any other code sets it to false.
        switch (failPhenixEvent.getPosition()) {
            case -1:
            case 404:
                ImageUrlFeature.setFailed(this.loader, true);
                break;
            default:
                ImageUrlFeature.setFailed(this.loader, false);
                break;
        }
        failPhenixEvent.getTask().setFinished(true);
        if (ImageUrlFeature.isCallbackEnabled(this.loader)) {
            ImageUrlFeature.dispatchResult(this.loader, null, true);
        }
        ImageUrlFeature.setState(this.loader, 3);
        Log.v("phenix", "!!! mstate S_DONE_FAIL" + ImageUrlFeature.getLogTag(this.loader) + "url:" + ImageUrlFeature.getUrl(this.loader));
        if (this.loader.listener != null) {
            this.loader.listener.onEvent(failPhenixEvent);
        }
        return true;
    }
}
