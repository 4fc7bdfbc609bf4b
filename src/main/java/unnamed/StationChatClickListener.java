/*
 * Opens a chat through PersonalProxy from the owning section's activity, using the nickname read
 * from the stored station response data. StationSection.showStation attaches a new listener for
 * each non-null response it receives.
 */
package unnamed;

import android.view.View;

import com.taobao.order.ui.detail.mtop.QueryStationResponseData;

class  StationChatClickListener implements View.OnClickListener {
    final StationSection owner;
    final PersonalProxy helper;
    final QueryStationResponseData data;
    StationChatClickListener(StationSection owner,PersonalProxy helper,QueryStationResponseData data){
        this.owner = owner;
        this.helper = helper;
        this.data = data;
    }
    @Override
    public void onClick(View v) {

        helper.openChat(
                owner.activity,
                data.getTaobaoNick());
    }
}
