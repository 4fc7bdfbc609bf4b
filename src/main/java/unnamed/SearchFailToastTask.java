package unnamed;

import com.alibaba.icbu.openatm.util.AtmUiHelper;
import pnf.this_.object.does.not.Exist;

/**
 * Shows the search-failed toast after a successful callback with a null or empty result.
 */
class SearchFailToastTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchFailToastTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        AtmUiHelper.showShortToast(this.parent.activity, this.parent.activity.getString(R.string.search_fail));
    }
}
