/*
 * Handles a tap on the share area beside the title by posting a ShareEvent and logging the tap,
 * unless a share tap came within the last 500 ms.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class TitleShareClickListener implements View.OnClickListener {

    final TitleView owner;

    TitleShareClickListener(TitleView titleView) {
        owner = titleView;
    }

    @Override
    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentClickTime - owner.lastShareClickTime < 500L) {
            // Recording the time even for an ignored tap keeps the window sliding, so taps
            // repeated faster than 500 ms stay suppressed.
            owner.lastShareClickTime = currentClickTime;
            return;
        }
        owner.lastShareClickTime = currentClickTime;
        EventCenterManager.post(owner.mContext, new ShareEvent());
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "TitleShare");

    }
}
