/*
 * Handles a failed image load for one ImageLoader. It records whether the failure counts as a load
 * failure, marks the request's result finished and clears the image. It shows the error background
 * when one is configured, moves the loader to state 3 and forwards the event to the loader's own
 * callback. Every read and write goes through ImageLoader's static accessors on the owner passed
 * in.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

class FailEventHandler implements ResultCallback3 {
    final ImageLoader owner;

    FailEventHandler(ImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResult(ImageEvent event) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The event must be an IntRequest; any other ImageEvent type throws ClassCastException
        // here.
        return handleFail((IntRequest) event);
    }

    public boolean handleFail(IntRequest event) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Log.v("phenix", "!!! FailPhenixEvent _onHappen" + ImageLoader.getLogTag(owner) + "url:" + ImageLoader.getUrl(owner));
        // Only -1 and 404 set the failed flag to true. Any other value, for example 500, sets it
        // to false, so the flag is rewritten on each failure.
        switch (event.getPosition()) {
            case -1:
            case 404:
                ImageLoader.setLoadFailed(owner, true);
                break;
            default:
                ImageLoader.setLoadFailed(owner, false);
        }
        event.getResult().setFinished(true);
        ImageLoader.getImageView(owner).setImageBitmap(null);
        // An error resource id of 0 means none is set, so the view keeps its existing background
        // behind the cleared bitmap.
        if (ImageLoader.getErrorResId(owner) != 0) {
            ImageLoader.getImageView(owner).setBackgroundResource(ImageLoader.getErrorResId(owner));
        }
        ImageLoader.setState(owner, 3);
        Log.v("phenix", "!!! mstate S_DONE_FAIL" + ImageLoader.getLogTag(owner) + "url:" + ImageLoader.getUrl(owner));
        // The owner's callback is optional and gets the same event after local state is updated.
        // The method returns true in every case.
        if (owner.callback != null) {
            owner.callback.onResult(event);
        }
        return true;
    }
}
