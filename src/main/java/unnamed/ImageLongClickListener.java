/*
 * Long-press handler for a gallery image page. It calls GalleryPopup.access$6500 only when
 * access$6400 is true and the image is not in mode 2, the pinch mode that TouchImageListener sets.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.base.TouchImageView;

import pnf.this_.object.does.not.Exist;

class ImageLongClickListener implements View.OnLongClickListener {
    final GalleryPopup.ImagePagerAdapter this_;
    final TouchImageView val$image;

    ImageLongClickListener(GalleryPopup.ImagePagerAdapter this_, TouchImageView val$image) {
        this.this_ = this_;
        this.val$image = val$image;
    }

    public boolean onLongClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (GalleryPopup.access$6400(this_.this$0) && 2 != this.val$image.mode) {
            GalleryPopup.access$6500(this_.this$0);
        }

        // Returning false leaves the long click unconsumed.
        return false;
    }
}
