/*
 * Looks up the contact for the activity's target id on its own thread. When a contact is found, it
 * posts a ContactInfoUpdater to the activity's handler so the views are filled there.
 */
package unnamed;

import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.openatm.provider.datamanager.AtmContactDataManager;
import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;

import pnf.this_.object.does.not.Exist;

public class ContactLoadThread extends Thread {

    final AtmAddContactValidationActivity activity;
    
    public ContactLoadThread(AtmAddContactValidationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        ContactData contact = AtmContactDataManager.queryContactByUid(AtmAddContactValidationActivity.getTargetId(this.activity));
        // A null result posts nothing, so the views keep their current content.
        if (contact != null) {
            AtmAddContactValidationActivity.getHandler(this.activity).post(new ContactInfoUpdater(this, contact));
        }
    }
}
