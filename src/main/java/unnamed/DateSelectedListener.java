/*
 * Date-selection callback for the date picker dialog that stores the chosen timestamp on the
 * picker component through setDate, keeping the timestamp rather than the formatted time string.
 */
package unnamed;

import com.taobao.tao.purchase.event.SelectDateSubscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class DateSelectedListener implements DatePickerDialog.OnDateSelectedListener{

    final SelectDateSubscriber subscriber;
    final DatePickerComponent callback;

    public DateSelectedListener(SelectDateSubscriber subscriber,DatePickerComponent callback){
        this.subscriber = subscriber;
        this.callback = callback;
    }

    @Override
    public void onDateSelected(long selectedTimestamp, String selectedTime) {
        callback.setDate(selectedTimestamp);
    }
}
