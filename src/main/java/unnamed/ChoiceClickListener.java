package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.taobao.cun.bundle.detail.fragment.ItemSelectFragment;

/**
 * A click on one choice of an ItemSelectFragment (after the group has toggled it): tells the
 * fragment's listener the choice's key, or null when the click unchecked it.
 */
public class ChoiceClickListener implements View.OnClickListener {

    final ItemSelectFragment fragment;

    public ChoiceClickListener(ItemSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener == null) {
            return;
        }
        boolean checked = v instanceof CheckedTextView && ((CheckedTextView) v).isChecked();
        fragment.listener.onChoiceSelected(checked ? (String) v.getTag() : null, true);
    }
}
