/*
 * Acts on the option picked for a quick phrase. Choice 0 reopens the quick phrase dialog with a
 * true flag, the phrase's label and its position. Choice 1 asks for confirmation before deleting.
 * Both listeners of the confirmation hold this object so they can reach the position and the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

class QuickPhraseOptionsDialogListener implements DialogInterface.OnClickListener {
    final TimedLabel phrase;
    final QuickPhraseItemLongClickListener owner;
    final int index;

    QuickPhraseOptionsDialogListener(QuickPhraseItemLongClickListener owner, TimedLabel p, int i) {
        this.owner = owner;
        this.phrase = p;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    	switch(which) {
        case 0:
            TalkingActivity.showQuickPhraseDialog(owner.activity, true, phrase.getLabel(), index);
            break;
        case 1:
        	AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity.getActivity());
            // Because setCancelable is false, neither the back key nor an outside touch closes the
            // confirmation; only its cancel or ensure button does.
            builder.setMessage(R.string.fastreply_confirm).setCancelable(false).setNegativeButton(R.string.cancel, new CancelDialogClickListener(this)).setPositiveButton(R.string.ensure, new QuickPhraseDeleteConfirmListener(this));
            AlertDialog confirmDialog = builder.create();
            if (!confirmDialog.isShowing()) {
                confirmDialog.show();
            }

            break;
        default: 
        	Exist.b(Exist.a() ? 1 : 0);
        }
    }
}
