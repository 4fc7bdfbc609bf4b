/*
 * Inserts the label of the tapped quick phrase into the activity's input view and sets the panel
 * state to 3.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

public class QuickPhraseItemClickListener implements AdapterView.OnItemClickListener {
    final TalkingActivity activity;

    public QuickPhraseItemClickListener(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null list, or a position outside 0 to size-1, makes the click do nothing; for example,
        // position 5 on a list of 5 items.
        if (TalkingActivity.getQuickPhrases(activity) != null && position >= 0 && position < TalkingActivity.getQuickPhrases(activity).size()) {
            Object content = TalkingActivity.getQuickPhrases(activity).get(position);
            TalkingActivity.insertText(activity, ((TimedLabel)content).getLabel(), TalkingActivity.getInputView(activity));
            TalkingActivity.setPanelState(activity, 3);
        }

    }
}
