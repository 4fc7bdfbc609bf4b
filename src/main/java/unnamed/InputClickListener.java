/*
 * Handles a tap on one of HotAnswerView's answer boxes. The box's InputTag gives its position and
 * the option button that filled it. The box that was current gets its normal border back. The
 * tapped box is emptied, loses its tag, gets the selected border and becomes current. The option
 * button gets its colours back and is enabled again.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.taobao.android.detail.kit.view.widget.HotAnswerView;

import java.util.ArrayList;

/**
 * A tap on one of HotAnswerView's answer boxes: a filled box is emptied, the option that filled it can be chosen
 * again, and the box becomes the current one.
 */
public class InputClickListener implements View.OnClickListener {
    final HotAnswerView view;

    public InputClickListener(HotAnswerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Once a tap has cleared a box's tag, later taps on that box stop here until a new tag is
        // set.
        if (!(v instanceof EditText) || !(v.getTag() instanceof HotAnswerView.InputTag)) {
            return;
        }
        HotAnswerView.InputTag tag = (HotAnswerView.InputTag) v.getTag();
        ArrayList inputs = HotAnswerView.getInputs(view);
        int current = HotAnswerView.getCurrentIndex(view);
        // A tag with no index, or an index past the last box, is ignored, so setCurrentIndex below
        // only ever gets a real position.
        if (tag.index == null || tag.index.intValue() >= inputs.size()) {
            return;
        }
        // The stored current index can be out of range, so only an in-range box gets its normal
        // border back.
        if (current >= 0 && current < inputs.size()) {
            ((EditText) inputs.get(current)).setBackgroundDrawable(HotAnswerView.getNormalBorder(view));
        }
        ((EditText) v).setText("");
        v.setTag(null);
        v.setBackgroundDrawable(HotAnswerView.getSelectedBorder(view));
        HotAnswerView.setCurrentIndex(view, tag.index.intValue());
        if (tag.view instanceof CompoundButton) {
            CompoundButton option = (CompoundButton) tag.view;
            option.setBackgroundColor(HotAnswerView.getBgColor(view));
            option.getPaint().setColor(HotAnswerView.getTextColor(view));
            option.setEnabled(true);
        }
    }
}
