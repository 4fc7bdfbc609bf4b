/*
 * Opens the flash-sale banner's link: each tap sends a Banner1 tracking event, then navigates to
 * the URL held in the clicked view's tag, if there is one.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class BannerClickListener implements View.OnClickListener {

    final FlashActivityViewHolder outer;

    BannerClickListener(FlashActivityViewHolder flashActivityViewHolder) {
        outer = flashActivityViewHolder;
    }

    @Override
    public void onClick(View v) {

        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Banner1");
        String url = (String) v.getTag();
        if (!TextUtils.isEmpty(url)) {
            NavUtils.open(outer.context.getApplicationContext(), url);
        }
    }
}
