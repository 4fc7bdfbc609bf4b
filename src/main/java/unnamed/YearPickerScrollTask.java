/*
 * Runnable that, when run, selects the row at position with its top placed offset pixels below the
 * list's top edge, then requests a layout pass so the change is applied.
 */
package unnamed;

import com.rey.material.widget.YearPicker;

import pnf.this_.object.does.not.Exist;

public class YearPickerScrollTask implements Runnable {
    final YearPicker picker;
    final int position;
    final int offset;

    public YearPickerScrollTask(YearPicker picker, int position, int offset) {
        this.picker = picker;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        picker.setSelectionFromTop(position, offset);
        picker.requestLayout();
    }
}
