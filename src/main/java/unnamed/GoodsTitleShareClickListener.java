/*
 * Handles the share row inside the title's copy popup: it logs the tap, closes the popup, then
 * posts a ShareEvent unless a share tap came less than 500 ms earlier.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class GoodsTitleShareClickListener implements View.OnClickListener {

    final TitleView owner;

    GoodsTitleShareClickListener(TitleView titleView) {
        owner = titleView;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "GoodsTitleShare");
        if (owner.copyPopup.isShowing()) {
            owner.copyPopup.dismiss();
            owner.copyPopup.setFocusable(false);
        }

        // The timestamp lives on the owner and is shared with TitleShareClickListener, so a tap on
        // either share control suppresses the other; ignored taps still move the window forward.
        long currentClickTime = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentClickTime - owner.lastShareClickTime < 500L) {
            owner.lastShareClickTime = currentClickTime;
            return;
        }
        owner.lastShareClickTime = currentClickTime;
        EventCenterManager.post(owner.mContext, new ShareEvent());
    }
}
