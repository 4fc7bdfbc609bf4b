package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;

import pnf.this_.object.does.not.Exist;

class ContactInfoUpdater implements Runnable {

    final ContactLoadThread parent;
    final Song info;
    
    ContactInfoUpdater(ContactLoadThread contactLoadThread, Song contactInfo) {
        this.parent = contactLoadThread;
        this.info = contactInfo;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        String showName = this.info.getDisplayTitle();
        // A blank display title falls back to the short id built from getFileName.
        if (StringUtils3.isBlank(showName)) {
            showName = AccountUtils.getShortUserId(this.info.getFileName());
        }
        AtmAddContactValidationActivity.getNameText(this.parent.activity).setText(showName);
        AtmAddContactValidationActivity.getDescText(this.parent.activity).setText(this.info.getTitle());
        // getArtist supplies the image source for the head image.
        AtmAddContactValidationActivity.getValidationDialog(this.parent.activity).loadImage(AtmAddContactValidationActivity.getHeadImage(this.parent.activity), this.info.getArtist(), true);
    }
}
