/*
 * Handles the choice from the friend long-press dialog of FriendItemLongClickListener. Index 0,
 * the dialog's only item, deletes the friend through AtmFriendsActivity.deleteFriend, using the
 * Song's file name as the friend id. Any other index does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

class DeleteFriendDialogListener implements DialogInterface.OnClickListener {
    final FriendItemLongClickListener owner;
    final Song friend;
    DeleteFriendDialogListener(final FriendItemLongClickListener owner, Song friend) {
        this.owner = owner;
        this.friend = friend;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch( which ) {
        case 0: // delete
            AtmFriendsActivity.deleteFriend(owner.activity, friend.getFileName());
            break;
        default:
            Exist.consume(Exist.check() ? 1 : 0);
            break;
        }
    }
}
