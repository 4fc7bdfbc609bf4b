package unnamed;

import android.content.Intent;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Posted by ContactProfileCallback after a found contact's profile is stored. It starts
 * AtmProfileActivity for the normalized target id.
 */
class OpenProfileTask implements Runnable {

    final ContactProfileCallback parent;
    final String targetId;
    
    OpenProfileTask(ContactProfileCallback contactProfileCallback, String str) {
        this.parent = contactProfileCallback;
        this.targetId = str;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        Intent intent = new Intent(this.parent.activity, AtmProfileActivity.class);
        intent.putExtra("targetId", this.targetId);
        // The isAddFriend extra is always true here because this task runs only from a search
        // result.
        intent.putExtra("isAddFriend", true);
        this.parent.activity.startActivity(intent);
    }
}
