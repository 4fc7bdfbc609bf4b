/*
 * Long-press handler for the friend list. It reads the group and child positions from view tags. A
 * press on a group header, where the child position is -1, is not handled. A press on a contact
 * opens a one-item delete dialog titled with the contact's display title and wired to
 * DeleteFriendDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

/**
 * 好友长按监听
 */
public class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AtmFriendsActivity activity;
    public FriendItemLongClickListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int itemPosition, long id) {
	    boolean status = false;
	    if ( view != null ) {
    		int groupPosition = -1;
    		int childPosition = -1;
    		// If either tag is missing or is not an Integer, the exception is printed and the
    		// child position stays -1. The press is then treated as a group press and returns
    		// false.
    		try {
    			groupPosition = (Integer) view.getTag(R.id.group_position);
    			childPosition = (Integer) view.getTag(R.id.child_position);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		if ( childPosition == -1 ) {
    	        // long click for group
    			return false;
    		} else {
    	        // long click for child
    			SongList group = (SongList) AtmFriendsActivity.getGroups(activity).get(groupPosition);
    			if ( group != null ) {
    				Song friend = (Song) group.getSongs().get(childPosition);
    				if ( friend != null ) {
    					String []items = new String[]{activity.getString(R.string.delete_friend)};
    					new AlertDialog.Builder(activity)
    						.setTitle(friend.getDisplayTitle())
    						.setItems(items, new DeleteFriendDialogListener(this, friend))
    						.show();
    					status = true;
    				}
    			}
    		}
	    }
		// True is returned only when the dialog was shown.
		return status;
	}

}
