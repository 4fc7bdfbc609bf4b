/*
 * Cancel-button listener for the blacklist confirmation; clicking it changes no state, and owner
 * is only stored.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class CancelBlackListClickListener implements View.OnClickListener {

    final AddToBlackListClickListener owner;


    CancelBlackListClickListener(AddToBlackListClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // 空操作
    }
}
