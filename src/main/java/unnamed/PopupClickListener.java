/*
 * Popup click handler that calls GalleryPopup.access$6100 and then access$5700, in that order, on
 * the owning popup.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class PopupClickListener implements View.OnClickListener {
    final GalleryPopup this_;

    PopupClickListener(GalleryPopup this_) {
        this.this_ = this_;
    }

    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        GalleryPopup.access$6100(this_);
        GalleryPopup.access$5700(this_);
    }
}
