/*
 * Handles a tap on a service entry by posting a TrackEventModel with the entry's jump URL through
 * EventCenterManager and sending a button tracking event named after the model's trackName.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class ServiceClickListener implements View.OnClickListener {
    final DescServiceViewHolder holder;
    final String url;
    final IconTitleViewModel item;

    ServiceClickListener(DescServiceViewHolder holder, String url, IconTitleViewModel item) {
        this.holder = holder;
        this.url = url;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        EventCenterManager.post(holder.context, new TrackEventModel(url));

        TrackingHelper.sendTypedEvent(TrackType.BUTTON,
                "DESC-Service" + item.trackName);
    }
}
