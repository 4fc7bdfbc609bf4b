/*
 * Handles the refresh view's click: hides the owning popup first, then calls its refresh callback
 * when one is set.
 */
package unnamed;

import android.view.View;

class ErrorRefreshClickListener implements View.OnClickListener {
    final ErrorPopupView owner;

    ErrorRefreshClickListener(ErrorPopupView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.hideDialog();
        if (owner.refreshListener != null) {
            owner.refreshListener.onRefresh();
        }
    }
}
