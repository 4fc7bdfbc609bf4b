/*
 * Wheel-change callback that stores the third argument as the DatePickerBoard's day and then
 * refreshes its days. The wheel and the second argument are unused.
 */
package unnamed;

import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.tao.purchase.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

public class DateBoardDayChangeListener
        implements OnWheelChangedListener
{
    final DatePickerBoard board;

    public DateBoardDayChangeListener(DatePickerBoard paramDatePickerBoard)
    {
        this.board = paramDatePickerBoard;
    }

    public void onChanged(WheelView paramWheelView, int paramInt1, int paramInt2)
    {
        DatePickerBoard.setDay(this.board, paramInt2);
        DatePickerBoard.refreshDays(this.board);
    }
}
