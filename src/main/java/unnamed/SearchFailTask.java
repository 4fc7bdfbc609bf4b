package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmAccountSearchActivity;

import pnf.this_.object.does.not.Exist;

class SearchFailTask implements Runnable {

    final ContactProfileCallback parent;
    
    SearchFailTask(ContactProfileCallback contactProfileCallback) {
        this.parent = contactProfileCallback;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Closes the progress dialog as well as showing the failure toast.
        DialogUtils.dismissProgress(AtmAccountSearchActivity.getProgressDialog(this.parent.activity));
        DialogUtils.showToast(this.parent.activity, this.parent.activity.getString(R.string.search_fail));
    }
}
