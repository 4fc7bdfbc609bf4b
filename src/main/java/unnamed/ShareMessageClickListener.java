/*
 * Opens the tribe profile for the current chat target, looking up its data by target id in the
 * shared tribe data map. When the map is null, it shows a fixed error toast instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class ShareMessageClickListener implements View.OnClickListener {
    final TalkingActivity activity;

    public ShareMessageClickListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TribeMessageManager.tribeDataMap != null) {
            // A map with no entry for the id yields null, which is passed on as it is.
            ChatNavigator.getInstance().openTribeProfile((Context) activity.getActivity(), TribeMessageManager.tribeDataMap.get(TalkingActivity.getChatController(activity).targetId));
        } else {
            DialogUtils.showShortToast(activity.getActivity(), "Something is wrong, please try later.");
        }
    }
}
