/*
 * Marks the profile's target contact as a friend-type contact inside run, so the work happens off
 * the calling thread once start() is called.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 将目标联系人设为好友类型
 */
public class ContactLoadThread2 extends Thread {

    final AtmProfileActivity activity;

    public ContactLoadThread2(AtmProfileActivity activity) {
       this.activity = activity;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        ContactSyncHelper.setContactTypeFriend(AtmProfileActivity.getTargetId(activity));
    }
}
