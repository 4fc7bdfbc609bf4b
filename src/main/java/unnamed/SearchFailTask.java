package unnamed;

import com.alibaba.icbu.openatm.util.AtmUiHelper;
import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Posted by ContactProfileCallback when the lookup fails with any code but 11: it dismisses the
 * progress dialog and shows the search-failed toast.
 */
class SearchFailTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchFailTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        AtmUiHelper.dismissProgressDialog(AtmAccountSearchActivity.getProgressDialog(this.parent.activity));
        AtmUiHelper.showShortToast(this.parent.activity, this.parent.activity.getString(R.string.search_fail));
    }
}
