/*
 * Handles taps on a contact inside a friend group. It looks up the group and then the contact by
 * position, and stops at any null. A contact in the group whose getUpdatedAt() is Long.MIN_VALUE
 * opens a profile. A contact in any other group opens a chat, with the file name as the id and the
 * display title as the name. The click is always reported as handled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import java.util.List;

public class FriendChildClickListener implements ExpandableListView.OnChildClickListener{
    final AtmFriendsActivity activity;
    public FriendChildClickListener(AtmFriendsActivity activity) {
    	this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		SongList group = (SongList) AtmFriendsActivity.getGroups(activity).get(groupPosition);
		if ( group != null ) {
			List<Song> contacts = group.getSongs();
			if ( contacts != null ) {
				Song contact = contacts.get(childPosition);
				if ( contact != null ) {
					if ( group.getUpdatedAt() == Long.MIN_VALUE) {
						ChatNavigator.getInstance().openProfile((Context) activity,
								contact.getFileName());
					} else {
						ChatNavigator.getInstance().openChat(activity, false,
								contact.getFileName(), contact.getDisplayTitle());
					}
				}
			}
		}
		return true;
	}

}
