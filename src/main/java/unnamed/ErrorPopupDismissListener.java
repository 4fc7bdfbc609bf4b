/*
 * When the popup is dismissed, clears the owner's image view and then recycles its first and last
 * bitmaps, skipping any that are null or already recycled.
 */
package unnamed;

import android.widget.PopupWindow;

class ErrorPopupDismissListener implements PopupWindow.OnDismissListener {
    final ErrorPopupView owner;

    ErrorPopupDismissListener(ErrorPopupView owner) {
        this.owner = owner;
    }


    @Override
    public void onDismiss() {
        owner.mImageView.setImageBitmap(null);
        if (owner.first != null && !owner.first.isRecycled()) {
            owner.first.recycle();
        }
        if (owner.last != null && !owner.last.isRecycled()) {
            owner.last.recycle();
        }
    }
}
