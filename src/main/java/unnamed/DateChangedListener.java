/*
 * Date-change callback for the date picker dialog that hands each selected timestamp to the picker
 * component's validateDate and returns its result unchanged: a flag paired with a string.
 */
package unnamed;

import android.util.Pair;

import com.taobao.tao.purchase.event.SelectDateSubscriber;
import com.taobao.tao.purchase.ui.dialog.DatePickerDialog;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;

public class DateChangedListener implements DatePickerDialog.OnDateChangedListener{

    final SelectDateSubscriber subscriber;
    final DatePickerComponent callback;

    public DateChangedListener(SelectDateSubscriber subscriber,DatePickerComponent callback){
        this.subscriber = subscriber;
        this.callback = callback;
    }

    @Override
    public Pair<Boolean, String> onDateChanged(long selectedDate) {
        return callback.validateDate(selectedDate);
    }
}
