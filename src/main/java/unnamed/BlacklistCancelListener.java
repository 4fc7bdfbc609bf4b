/*
 * Cancel-button handler for the remove-from-blacklist confirm dialog; its click triggers no
 * blacklist change.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class BlacklistCancelListener implements View.OnClickListener {
    final BlacklistRemoveClickListener listener;

    BlacklistCancelListener(BlacklistRemoveClickListener blacklistRemoveClickListener) {
        this.listener = blacklistRemoveClickListener;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
