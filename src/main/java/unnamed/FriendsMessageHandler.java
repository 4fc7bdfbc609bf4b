/*
 * Handler callback for the friends screen. Message 100 refreshes the activity. Once the list has
 * loaded, it also removes the contact whose id is String.valueOf(msg.obj) from every non-null
 * group and refreshes the adapter. Message 101 shows a refresh-failure toast and stops the loading
 * indicator. Other codes are ignored but still reported as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class FriendsMessageHandler implements Handler.Callback{
	final AtmFriendsActivity activity;
    public FriendsMessageHandler(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public boolean handleMessage(Message msg) {
		Exist.consume(Exist.check() ? 1 : 0);
		switch (msg.what) {
		case 100:
    		activity.refresh();

    		if ( AtmFriendsActivity.isLoaded(activity) ) {
    		    // 删除好友
    		    String friend = String.valueOf(msg.obj);
    			for ( SongList group : (List<SongList>) AtmFriendsActivity.getGroups(activity) ) {
    				if ( group != null ) {
    				    group.removeSongByFileName(friend);
    				}
    			}
    			AtmFriendsActivity.getAdapter(activity).notifyDataSetChanged();
    		}
			break;
		case 101:
			DialogUtils.showToast(activity, activity.getString(R.string.refresh_contact_fail));
			AtmFriendsActivity.getLoader(activity).stopLoading();
			break;
		}
		return true;
	}
}
