package unnamed;

import com.taobao.tao.purchase.event.SelectDateSubscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;

public class DateSelectedListener implements DatePickerDialog.OnDateSelectedListener{

    final SelectDateSubscriber subscriber;
    final DateSelectComponent callback;

    public DateSelectedListener(SelectDateSubscriber subscriber,DateSelectComponent callback){
        this.subscriber = subscriber;
        this.callback = callback;
    }

    @Override
    public void onDateSelected(long selectedTimestamp, String selectedTime) {
        callback.setSelectedDate(selectedTimestamp);
    }
}
