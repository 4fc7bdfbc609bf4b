/*
 * Scroll callback for a DatePickerBoard wheel that updates the board's end date once scrolling
 * finishes.
 */
package unnamed;

import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.tao.purchase.ui.widget.wheel.OnWheelScrollListener;
import com.taobao.tao.purchase.ui.widget.wheel.WheelView;

public class DateBoardEndScrollListener
        implements OnWheelScrollListener
{
    final DatePickerBoard board;

    public DateBoardEndScrollListener(DatePickerBoard paramDatePickerBoard)
    {
        this.board = paramDatePickerBoard;
    }

    public void onScrollingFinished(WheelView paramWheelView)
    {
        DatePickerBoard.updateEndDate(this.board);
    }

    /**
     * Scroll starts are ignored, so the end date changes only after the wheel stops.
     */
    public void onScrollingStarted(WheelView paramWheelView)
    {
    }
}
