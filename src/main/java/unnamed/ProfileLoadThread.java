/*
 * Loads the profile's target user in the background and reports to the activity through two
 * handlers. The first message carries the user plus show-result and tagged flags; then, only when
 * the user is found, a second message says whether the user is locked, has a pending
 * friend-request message, or neither.
 */
package unnamed;

import android.net.Uri;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.icbu.openatm.provider.datamanager.AtmSysFrdReqDataManager;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class ProfileLoadThread extends Thread {
    final AtmProfileActivity activity;
    final boolean showResult;

    public ProfileLoadThread(AtmProfileActivity atmProfileActivity, boolean showResult) {
        this.activity = atmProfileActivity;
        this.showResult = showResult;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        boolean tagged;
        ArrayList arrayList = new ArrayList();
        arrayList.add(AtmProfileActivity.getTargetId(this.activity));
        // The id is wrapped in a fresh list and the user is read back from the returned map; an
        // unknown id gives null.
        Song song = (Song) UserCacheManager.getInstance().loadUsersByIds(new ArrayList(arrayList)).get(AtmProfileActivity.getTargetId(this.activity));
        SearchCriteria findAccountDetail;
        AccountContext user = AtmState.getUser();
        // No logged-in user, or no account detail for that user, counts as untagged.
        if (user == null || (findAccountDetail = AccountDao.findAccountDetail(user.getAccountId())) == null) {
            tagged = false;
        } else {
            tagged = findAccountDetail.getTags().contains(AtmProfileActivity.getTargetId(this.activity));
        }
        Message obtainMessage = AtmProfileActivity.getMessageHandler(this.activity).obtainMessage();
        obtainMessage.obj = song;
        // arg1 repeats the constructor flag and arg2 the tag test, each as 1 or 0; obj may be
        // null.
        obtainMessage.arg1 = this.showResult ? 1 : 0;
        obtainMessage.arg2 = tagged ? 1 : 0;
        obtainMessage.sendToTarget();
        if (song != null) {
            Message obtainMessage2 = AtmProfileActivity.getBlacklistHandler(this.activity).obtainMessage();
            // Codes are 1 for locked, 2 when a request uri exists (carried in obj), and 3 when
            // none exists; locked is tested first, so a locked user never gets 2 or 3.
            if (song.isLocked()) {
                obtainMessage2.what = 1;
                obtainMessage2.sendToTarget();
                return;
            }
            Uri sysFrdReqMsgUri = AtmSysFrdReqDataManager.getSysFrdReqMsgUri(AtmProfileActivity.getTargetId(this.activity));
            if (sysFrdReqMsgUri == null) {
                obtainMessage2.what = 3;
                obtainMessage2.sendToTarget();
                return;
            }
            obtainMessage2.obj = sysFrdReqMsgUri;
            obtainMessage2.what = 2;
            obtainMessage2.sendToTarget();
        }
    }
}
