/*
 * Callback for an asynchronous result that ignores the result object. It looks up the contact for
 * the item's contact id and posts a FriendRequestPoster carrying that contact to the activity's UI
 * handler.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

public class FriendRequestListener implements IWxCallback {

    final AtmSysFrdReqActivity activity;

    final TradeItem data;

    public FriendRequestListener(AtmSysFrdReqActivity activity, TradeItem data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onResult(final Object aObject) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        final Song request = ContactSyncHelper.queryContactByUid(data.getContactId());
        AtmSysFrdReqActivity.getUiHandler(activity).post(new FriendRequestPoster(this, request));
    }

}
