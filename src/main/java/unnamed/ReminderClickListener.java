/*
 * Handles the reminder button. A logged-out user is sent to login. For a logged-in user, the
 * button switches to its set state: new text, muted colour, and no more clicks. When presell data
 * exists, a BuyPayload with event id 10019 is posted to the host's event center.
 */
package unnamed;

import android.view.View;
import com.taobao.android.detail.kit.R;

class ReminderClickListener implements View.OnClickListener {

    final BuyButtonHolder holder;

    ReminderClickListener(BuyButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!AdapterRegistry.getLoginAdapter().isLoggedIn()) {
            // Nothing else happens on this path, so the user must tap again after logging in.
            AdapterRegistry.getLoginAdapter().login(true);
        } else {
            holder.reminderText.setText("已设置提醒");
            holder.reminderText.setTextColor(
                BuyButtonHolder.getHostContext(holder).getResources().getColor(
                    R.color.detail_bottom_presell_txt_invisable
                )
            );
            // Turning off clicks keeps repeated taps from posting the payload again.
            holder.reminderButton.setClickable(false);
            // The button's visual change stays even when there is no presell data; only the post
            // is skipped.
            if (BuyButtonHolder.getPresellData(holder) == null) {
                return;
            }
            // Each id comes from a BuyButtonHolder accessor cast to Component20015.
            BuyPayload payload = new BuyPayload(
                ((Component20015) BuyButtonHolder.getItemComponent(holder)).itemId,
                ((Component20015) BuyButtonHolder.getSkuComponent(holder)).skuId,
                ((Component20015) BuyButtonHolder.getBundleComponent(holder)).bundleId,
                null,
                ((Component20015) BuyButtonHolder.getTradeComponent(holder)).tradeId,
                ((Component20015) BuyButtonHolder.getShopComponent(holder)).channelId,
                0L
            );
            payload.eventId = 10019;
            EventCenterManager.post(
                BuyButtonHolder.getHostContext(holder),
                new PayloadItem(payload)
            );
        }
    }
}
