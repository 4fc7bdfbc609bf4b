/*
 * Fills the name, description and head image of an AtmAddContactValidationActivity from a
 * ContactData that a ContactLoadThread has loaded. The ContactLoadThread posts it as a Runnable
 * through the activity's handler, so the view updates run on that handler's thread and not on the
 * loading thread.
 */
package unnamed;

import com.alibaba.icbu.openatm.provider.data.ContactData;
import com.alibaba.icbu.app.util.StringUtil;
import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;

import pnf.this_.object.does.not.Exist;

class ContactInfoUpdater implements Runnable {

    final ContactLoadThread parent;
    final ContactData info;
    
    ContactInfoUpdater(ContactLoadThread contactLoadThread, ContactData contactInfo) {
        this.parent = contactLoadThread;
        this.info = contactInfo;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        String showName = this.info.getDisplayName();
        // A blank display title falls back to the short id built from getUserId.
        if (StringUtil.isBlank(showName)) {
            showName = AccountUtils.getShortUserId(this.info.getUserId());
        }
        // The parent thread supplies the activity whose name, description and head views are
        // updated.
        AtmAddContactValidationActivity.getNameText(this.parent.activity).setText(showName);
        // The description is set to getSelfDesc as it stands, with no blank check and no fallback.
        AtmAddContactValidationActivity.getDescText(this.parent.activity).setText(this.info.getSelfDesc());
        // getHeadPath supplies the image source for the head image.
        AtmAddContactValidationActivity.getValidationDialog(this.parent.activity).loadHead(AtmAddContactValidationActivity.getHeadImage(this.parent.activity), this.info.getHeadPath(), true);
    }
}
