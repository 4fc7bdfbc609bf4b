/*
 * Wheel-change callback for a DatePickerBoard that ignores which wheel moved and both values,
 * first resetting the board's ranges and then refreshing its days.
 */
package unnamed;

import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.tao.purchase.ui.widget.wheel.OnWheelChangedListener;
import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

public class DateBoardChangeListener
        implements OnWheelChangedListener
{
    final DatePickerBoard board;

    public DateBoardChangeListener(DatePickerBoard paramDatePickerBoard)
    {
        this.board = paramDatePickerBoard;
    }

    public void onChanged(WheelView paramWheelView, int paramInt1, int paramInt2)
    {
        DatePickerBoard.resetBoardRanges(this.board);
        DatePickerBoard.refreshDays(this.board);
    }
}
