/*
 * Adapts a list of option strings to HotAnswerView's grid. Each position becomes a CompoundButton
 * whose text and tag are that string. A button gets the view's grid height, background, text size
 * and colour once, when it is built, and is then recycled through convertView. A tap hands the
 * button itself to HotAnswerView.onOptionClick.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;

import com.taobao.android.detail.kit.view.widget.HotAnswerView;

import java.util.List;

/**
 * HotAnswerView's options in its four-column grid: one button a character, the grid's row height, its text size and
 * colours; a tap fills the current answer box (HotAnswerView.onOptionClick).
 */
public class OptionAdapter extends BaseAdapter {
    final HotAnswerView view;
    final List<String> options;

    public OptionAdapter(HotAnswerView view, List<String> options) {
        this.view = view;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list counts as zero options, so the grid asks for no views and the unguarded
        // options.get calls below are not reached.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is one this adapter built earlier, so the cast holds. Only new buttons
        // get their layout, colours and listener set; recycled ones keep them.
        CompoundButton button = (CompoundButton) convertView;
        if (button == null) {
            button = new OptionButton(view);
            button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, HotAnswerView.getGridHeight(view)));
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(HotAnswerView.getBgColor(view));
            button.getPaint().setTextSize(HotAnswerView.getTextSize(view));
            button.setTextColor(HotAnswerView.getTextColor(view));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotAnswerView.onOptionClick(view, (CompoundButton) v);
                }
            });
        }
        // Text and tag are set on every call, because a recycled button still carries the option
        // of its previous position.
        button.setText(options.get(position));
        button.setTag(options.get(position));
        return button;
    }

    /** A plain button for one option (CompoundButton, as HotAnswerView takes it). */
    static class OptionButton extends CompoundButton {
        OptionButton(HotAnswerView view) {
            super(view.getContext());
        }

        /**
         * CompoundButton's click calls toggle, so leaving it empty stops a tap from flipping the
         * checked state.
         */
        @Override
        public void toggle() {
        }

        /**
         * Accessibility services announce the option as a plain Button.
         */
        @Override
        public CharSequence getAccessibilityClassName() {
            return Button.class.getName();
        }
    }
}
