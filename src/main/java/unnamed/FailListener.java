/*
 * Handles a failed image load for the displayer. It switches the view to the fail scale type when
 * one is set and passes the request URL to the caller's callback. All four fields are fixed when
 * the displayer attaches the listener.
 */
package unnamed;

import com.alibaba.android.imagecompat.AliImageView;

import pnf.this_.object.does.not.Exist;

class FailListener implements ResultCallback3 {

    final AliImageDisplayer owner;
    final ImageOptions2 options;
    final AliImageView view;
    final ImageCallback callback;

    FailListener(AliImageDisplayer owner, ImageOptions2 options, AliImageView view, ImageCallback callback) {
        this.owner = owner;
        this.options = options;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onResult(ImageEvent imageEvent) {
        Exist.record(Exist.check() ? 1 : 0);
        // The event is cast to IntRequest, so any other event type throws ClassCastException.
        return handleFailure((IntRequest) imageEvent);
    }

    public boolean handleFailure(IntRequest request) {
        Exist.record(Exist.check() ? 1 : 0);
        if (options != null && options.failScaleType != null) {
            view.setScaleType(options.failScaleType);
        }
        if (callback != null) {
            // The failure result carries only the URL; drawable stays null and fromCache stays
            // false.
            ImageResult imageResult = new ImageResult();
            imageResult.url = request.getUrl();
            callback.onFailure(imageResult);
        }
        // The return value is false whether or not a callback was notified.
        return false;
    }
}
