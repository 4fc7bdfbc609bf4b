/*
 * Reacts to a memory-cache miss for one ImageLoader by updating its image view with whichever
 * placeholder is configured. It changes no loader state.
 */
package unnamed;

import android.util.Log;

import pnf.this_.object.does.not.Exist;

class MemCacheMissHandler implements ResultCallback3 {
    final ImageLoader owner;

    MemCacheMissHandler(ImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResult(ImageEvent event) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        // The event must be an EmptyResult; other ImageEvent types throw ClassCastException.
        return handleMemCacheMiss((EmptyResult) event);
    }

    public boolean handleMemCacheMiss(EmptyResult event) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        Log.v("phenix", "!!! MemCacheMissPhenixEvent _onHappen" + ImageLoader.getLogTag(owner) + "url:" + ImageLoader.getUrl(owner));
        // A non-zero placeholder resource id wins over a placeholder drawable. The resource is set
        // as the background after the bitmap is cleared, whereas a drawable is set as the image
        // itself. With neither configured, the view is just cleared.
        if (ImageLoader.getPlaceholderResId(owner) != 0) {
            Log.v("PHENIX", "image load feature mem cache miss show placehold:" + ImageLoader.getUrl(owner));
            ImageLoader.getImageView(owner).setImageBitmap(null);
            ImageLoader.getImageView(owner).setBackgroundResource(ImageLoader.getPlaceholderResId(owner));
        } else if (ImageLoader.getPlaceholderDrawable(owner) != null) {
            Log.v("PHENIX", "image load feature mem cache miss show placehold forground:" + ImageLoader.getUrl(owner));
            ImageLoader.getImageView(owner).setImageDrawable(ImageLoader.getPlaceholderDrawable(owner));
        } else {
            ImageLoader.getImageView(owner).setImageBitmap(null);
        }
        // Returns false in every branch, unlike the failure handler, which returns true.
        return false;
    }
}
