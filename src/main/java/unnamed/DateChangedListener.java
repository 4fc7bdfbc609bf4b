package unnamed;

import android.util.Pair;

import com.taobao.tao.purchase.event.SelectDateSubscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;

public class DateChangedListener implements DatePickerDialog.OnDateChangedListener{

    final SelectDateSubscriber subscriber;
    final DateSelectComponent callback;

    public DateChangedListener(SelectDateSubscriber subscriber,DateSelectComponent callback){
        this.subscriber = subscriber;
        this.callback = callback;
    }

    @Override
    public Pair<Boolean, String> onDateChanged(long selectedDate) {
        return callback.validateDate(selectedDate);
    }
}
