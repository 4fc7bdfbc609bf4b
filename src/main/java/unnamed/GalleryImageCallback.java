/*
 * Image load callback for one gallery slot. On failure it logs the result as JSON, flags the
 * matching gallery item as failed, and shows the fail drawable centred in the view. Success does
 * nothing.
 */
package unnamed;

import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSON;

import pnf.this_.object.does.not.Exist;

class GalleryImageCallback implements ImageCallback {
    final ProductCarousel2.GalleryAdapter this_;
    final int position;
    final AliImageView imageView;

    GalleryImageCallback(ProductCarousel2.GalleryAdapter this_, int position, AliImageView imageView) {
        this.this_ = this_;
        this.position = position;
        this.imageView = imageView;
    }

    public void onFailure(ImageResult imageResult) {
        Exist.mark(Exist.check() ? 1 : 0);
        TrackLogger.debug("Phenix", "[main gallery view] exception " + JSON.toJSONString(imageResult));
        // Mark the gallery item whose image failed to load
        if (ProductCarousel2.access$6300(this_.this$0) != null && !ProductCarousel2.access$6300(this_.this$0).isEmpty() && this.position >= 0 && this.position < ProductCarousel2.access$6300(this_.this$0).size()) {
            ((ProductCarousel2.GalleryItem) ProductCarousel2.access$6300(this_.this$0).get(this.position)).loadFailed = true;
        }

        // The resource lookup is wrapped so that any Throwable is only logged and the scale type
        // below is still applied.
        try {
            this.imageView.setImageResource(AppResources2.Drawable2.detail_img_load_fail);
        } catch (Throwable e) {
            TrackLogger.logThrowable(e);
        }

        // CENTER_INSIDE keeps the whole fail drawable inside the view and shrinks it only if it is
        // larger than the view.
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void onSuccess(ImageResult imageResult) {
        Exist.mark(Exist.check() ? 1 : 0);
    }
}
