package unnamed;

import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Posted first in every failure callback to dismiss the search progress dialog before the failure
 * is shown.
 */
class SearchNotifyTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchNotifyTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        AtmUiHelper.dismissProgressDialog(AtmAccountSearchActivity.getProgressDialog(this.parent.activity));
    }
}
