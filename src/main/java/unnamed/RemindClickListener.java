/*
 * Handles a click on PresellRemindBar's reminder button: logs a tracking event, sends a logged-out
 * user to login, and for a logged-in user marks the button as set and posts a reminder request
 * built from the bar's PresellBarModel.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.kit.R;

class RemindClickListener implements View.OnClickListener {
    final PresellRemindBar owner;

    RemindClickListener(PresellRemindBar remindPresell) {
        this.owner = remindPresell;
    }

    @Override
    public void onClick(View view) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Remind-TimingShelves");
        // Nothing else happens on this click; the button keeps its current text and stays
        // clickable.
        if (!AdapterRegistry.getLoginAdapter().isLoggedIn()) {
            AdapterRegistry.getLoginAdapter().login(true);
            return;
        }
        // The button is greyed and locked before the check below, so it changes even when nothing
        // gets posted.
        PresellRemindBar.access$5700(this.owner).setText("已设置提醒");
        PresellRemindBar.access$5700(this.owner).setTextColor(PresellRemindBar.access$5800(this.owner).getResources().getColor(R.color.detail_bottom_presell_txt_invisable));
        PresellRemindBar.access$5700(this.owner).setClickable(false);
        if (PresellRemindBar.access$5900(this.owner) != null) {
            // Compared with RemindPanel's request, the fourth argument is null and the last is 0L.
            ActionRequest request = new ActionRequest(((PresellBarModel) PresellRemindBar.access$6000(this.owner)).itemId, ((PresellBarModel) PresellRemindBar.access$6100(this.owner)).skuId, ((PresellBarModel) PresellRemindBar.access$6200(this.owner)).sellerId, null, ((PresellBarModel) PresellRemindBar.access$6300(this.owner)).startTime, ((PresellBarModel) PresellRemindBar.access$6400(this.owner)).endTime, 0L);
            request.requestType = 10025;
            EventCenterManager.post(PresellRemindBar.access$6600(this.owner), new PayloadItem(request));
        }
    }
}
