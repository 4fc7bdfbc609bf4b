package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class CopyUrlClickListener implements View.OnClickListener {

    final TitleView owner;

    CopyUrlClickListener(TitleView titleView) {
        owner = titleView;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "CopyUrl");
        // The popup exists by now, since this row can only be tapped once the popup is shown.
        // Close it before copying the link.
        if (owner.copyPopup.isShowing()) {
            owner.copyPopup.dismiss();
            owner.copyPopup.setFocusable(false);
        }

        owner.copyUrl();
    }
}
