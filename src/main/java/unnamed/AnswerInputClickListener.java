/*
 * Handles a tap on an answer input field. If the field's SelectionTag has a usable index, the
 * previously selected field gets its normal background back, the tapped field is cleared and its
 * index becomes the selected one, and the tag's linked button is restored to grid colours and
 * re-enabled. The tapped field then always gets the selected background.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taobao.sdk.seckill.DetailSecKillAnswerView;

public class AnswerInputClickListener implements View.OnClickListener {
    final DetailSecKillAnswerView view;

    public AnswerInputClickListener(DetailSecKillAnswerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            Object tag = v.getTag();
            // Only EditText views tagged with a SelectionTag are handled; other taps, and a null
            // view, do nothing.
            if ((tag instanceof DetailSecKillAnswerView.SelectionTag) && (v instanceof EditText)) {
                DetailSecKillAnswerView.SelectionTag st = (DetailSecKillAnswerView.SelectionTag) tag;
                // The tag's index and the current selected index must both lie inside the answer
                // field list, or the lookup would go out of range; if either fails, only the
                // selected-background step below still runs.
                if (st.index != null && st.index.intValue() < DetailSecKillAnswerView.getAnswerFields(this.view).size()
                        && DetailSecKillAnswerView.getSelectedIndex(this.view) < DetailSecKillAnswerView.getAnswerFields(this.view).size()) {
                    ((EditText) DetailSecKillAnswerView.getAnswerFields(this.view).get(DetailSecKillAnswerView.getSelectedIndex(this.view)))
                            .setBackgroundDrawable(DetailSecKillAnswerView.getNormalBackground(this.view));
                    ((EditText) v).setText("");
                    DetailSecKillAnswerView.setSelectedIndex(this.view, st.index.intValue());
                    // The linked button gets the grid colour, the enabled state and the view's
                    // text colour again, so it can be picked again.
                    if (st.button != null) {
                        st.button.setBackgroundColor(DetailSecKillAnswerView.getGridBackgroundColor(this.view));
                        st.button.setEnabled(true);
                        if (st.button instanceof Button) {
                            ((Button) st.button).getPaint().setColor(DetailSecKillAnswerView.getTextColor(this.view));
                        }
                    }
                }
                v.setBackgroundDrawable(DetailSecKillAnswerView.getSelectedBackground(this.view));
            }
        }
    }
}
