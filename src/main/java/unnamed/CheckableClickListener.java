/*
 * Wraps a click listener so that a click clears the group's other checks, toggles the clicked view
 * and then forwards the click.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.taobao.cun.bundle.detail.ui.AutoFormatRadioGroup;

public class CheckableClickListener implements View.OnClickListener {

  final AutoFormatRadioGroup group;
  final View.OnClickListener listener;

  public CheckableClickListener(AutoFormatRadioGroup g, View.OnClickListener l) {
    group = g;
    listener = l;
  }

  @Override
  public void onClick(View v) {
    AutoFormatRadioGroup.clearOtherChecks(group, v);

    ((CheckedTextView) v).toggle();

    listener.onClick(v);
  }

}
