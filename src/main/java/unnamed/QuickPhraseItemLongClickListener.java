/*
 * Opens an options dialog titled with the long-pressed quick phrase, offering edit and delete. It
 * hands the phrase and its position to the dialog's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.icbu.openatm.activity.TalkingActivity;
import com.alibaba.icbu.openatm.R;

public class QuickPhraseItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TalkingActivity activity;

    public QuickPhraseItemLongClickListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        TimedLabel phrase = (TimedLabel) TalkingActivity.getQuickPhrases(activity).get(position);
        if (phrase != null) {
            // The item order matters: edit is choice 0 and delete is choice 1, matching the switch
            // in QuickPhraseOptionsDialogListener.
            String[] items = new String[] {activity.getString(R.string.fastreply_edit), activity.getString(R.string.fastreply_delete)};
            new AlertDialog.Builder(activity.getActivity()).setTitle(phrase.getLabel()).setItems(items, new QuickPhraseOptionsDialogListener(this, phrase, position)).show();
        }

        // Returning true consumes the long press, so the item click does not also fire.
        return true;
    }
}
