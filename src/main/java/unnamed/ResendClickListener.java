package unnamed;

import android.app.AlertDialog;
import android.view.View;

import pnf.this_.object.does.not.Exist;

/**
 * Asks the user to confirm before a failed chat message is resent. The confirm button hands the
 * message and its list position to ResendConfirmListener.
 */
class ResendClickListener implements View.OnClickListener {

    final TradeItem message;
    final ChatMessageAdapter adapter;
    final int position;
    
    ResendClickListener(ChatMessageAdapter adapter, TradeItem msg, int pos) {
        this.adapter = adapter;
        this.message = msg;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        // Cancel has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this.adapter.activity).setMessage(R.string.resend_msg).setPositiveButton(R.string.ensure, new ResendConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
