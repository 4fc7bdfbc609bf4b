/*
 * The click listener shared by every popup item.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class PopupClickListener2 implements View.OnClickListener {

    final FloatingMenuPopup mOwner;

    PopupClickListener2(FloatingMenuPopup owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View v){
        Exist.b(Exist.a() ? 1 : 0);
        // The popup is dismissed before the callback runs, so the callback can open other UI
        // without this bubble still on screen.
        mOwner.dismiss();
        if (mOwner.mCallback != null) {
            mOwner.mCallback.onClick(v.getId());
        }
    }
}
