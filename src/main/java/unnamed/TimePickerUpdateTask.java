/*
 * Runnable that calls the static TimePicker.a on its picker when run, for example when posted to a
 * view's queue.
 */
package unnamed;

import com.rey.material.widget.TimePicker;

import pnf.this_.object.does.not.Exist;

public class TimePickerUpdateTask implements Runnable {
    final TimePicker picker;

    public TimePickerUpdateTask(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TimePicker.a(picker);
    }
}
