/*
 * On popup dismissal, calls access$5700 and then posts a DetailEvent of type 20102. The payload is
 * either null or a CountTag holding the current index and its label. Last, it calls the popup's
 * onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

import com.taobao.android.detail.sdk.event.DetailEvent;

import pnf.this_.object.does.not.Exist;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final GalleryPopup this_;

    PopupDismissListener(GalleryPopup this_) {
        this.this_ = this_;
    }

    public void onDismiss() {
        Exist.mark(Exist.check() ? 1 : 0);
        GalleryPopup.access$5700(this_);
        CountTag tag = null;
        // A tag is built only when access$5800 is true and the list is non-empty; get(count)
        // throws if the current index is past the end of the list.
        if (GalleryPopup.access$5800(this_) && GalleryPopup.access$5900(this_).size() > 0) {
            tag = new CountTag();
            tag.count = this_.getCurrentIndex();
            tag.label = (String) GalleryPopup.access$5900(this_).get(tag.count);
        }

        DetailEvent e = new DetailEvent();
        e.type = 20102;
        e.payload = tag;
        EventCenterManager.post(GalleryPopup.access$6000(this_), e);
        this_.onPopupDismissed();
    }
}
