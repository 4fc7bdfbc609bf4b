/*
 * Date picker, with an optional time part. bindPicker copies a DatePickerBase's mode, range and
 * current date into a DatePickerBoard, and keeps the bounds in two Calendars. Each change the
 * board reports reaches onDateChanged. If the date is out of range, it shows an alert and disables
 * OK; otherwise it defers to an optional OnDateChangedListener. confirm gives the board's current
 * millis and period text to the OnDateSelectedListener, if one is set.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerBase;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;

public class DatePickerPanel extends PopupPanel implements DatePickerBoard.OnDateChangedListener {
    private DatePickerBoard datePickerBoard;

    private TextView alertView;
    private TextView okView;
    /**
     * Hold the same millis as the board's bounds and are compared in onDateChanged. They stay null
     * until setMinDate and setMaxDate run.
     */
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private OnDateSelectedListener selectedListener;
    private OnDateChangedListener changedListener;


    public DatePickerPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        View view = View.inflate(activity, R.layout.purchase_panel_date_picker, null);
        datePickerBoard = (DatePickerBoard) view.findViewById(R.id.ll_date_picker_board);
        alertView = (TextView) view.findViewById(R.id.tv_alert);
        okView = (TextView) view.findViewById(R.id.tv_OK);

        // Routes every change made on the board into onDateChanged.
        datePickerBoard.setDateChangedListener(this);
        return view;
    }

    /**
     * 绑定日期选择参数
     */
    public void bindPicker(DatePickerBase datePickerComponent) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        DatePickerMode mode = datePickerComponent.getMode();

        long currentDate = datePickerComponent.getDate();
        long minDate = datePickerComponent.getBeginDate();
        // -1 means no date is set, so the picker opens at the earliest allowed date. For example,
        // getDate() -1 with getBeginDate() 1000 opens at 1000.
        if (currentDate == -1) {
            currentDate = minDate;
        }
        setTitle(datePickerComponent.getTitle());

        // Min and max must be set before onDateChanged runs. It compares against minCalendar and
        // maxCalendar, and Calendar.compareTo throws on null.
        setMinDate(minDate);
        setMaxDate(datePickerComponent.getEndDate());
        setCurrentDate(currentDate);
        // The time part is shown only in DATE_AND_TIME mode; every other mode hides it.
        setShowTimePicker(mode == DatePickerMode.DATE_AND_TIME);
    }


    @Override
    public void confirm() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Without a listener, confirm does nothing. The value is read from the board at the moment
        // of the tap and is not cached.
        if (selectedListener != null) {
            long selectedTime = datePickerBoard.getCurrentDate();
            String selectedTimeText = datePickerBoard.getCurrentPeriod();
            selectedListener.onDateSelected(selectedTime, selectedTimeText);
        }
    }

    /**
     * 显示警告
     */
    @Override
    public void onDateChanged(Calendar calendar) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // compareTo compares full instants, including the time of day. A time on the min day but
        // earlier than minTime therefore still counts as too early.
        if (calendar.compareTo(minCalendar) < 0) {
            // Calendar.MONTH is zero-based, hence the +1: a bound in March has MONTH 2 and is
            // shown as 3.
            alertView.setText(
                    new StringBuilder().append("选择日期不能早于")
                            .append(minCalendar.get(Calendar.YEAR))
                            .append("年")
                            .append(minCalendar.get(Calendar.MONTH) + 1)
                            .append("月")
                            .append(minCalendar.get(Calendar.DAY_OF_MONTH))
                            .append("日").toString()
            );
            // OK stays disabled until a later change moves the date back into range.
            okView.setEnabled(false);
        } else if (calendar.compareTo(maxCalendar) > 0) {
            alertView.setText(
                    new StringBuilder().append("选择日期不能晚于")
                            .append(maxCalendar.get(Calendar.YEAR))
                            .append("年")
                            .append(maxCalendar.get(Calendar.MONTH) + 1)
                            .append("月")
                            .append(maxCalendar.get(Calendar.DAY_OF_MONTH))
                            .append("日").toString()
            );
            okView.setEnabled(false);
        } else {
            if (changedListener != null) {
                // The listener is consulted only for dates inside the range. first is unboxed into
                // setEnabled, so a null Boolean throws NullPointerException.
                Pair<Boolean, String> checkResult = changedListener.checkDate(calendar.getTimeInMillis());
                okView.setEnabled(checkResult.first);
                // A null message is shown as a single space.
                alertView.setText(checkResult.second == null ? " " : checkResult.second);
            } else {
                // With no listener, any in-range date clears the alert and allows confirming.
                alertView.setText("");
                okView.setEnabled(true);
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 外部调用接口
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置回调
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * 设置回调
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        changedListener = listener;
    }

    /**
     * 设置最早日期
     */
    public void setMinDate(long minTime) {
        // The board and minCalendar are set from the same millis, so the check in onDateChanged
        // matches the board's own bound.
        datePickerBoard.setMinDate(minTime);
        minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(minTime);
    }

    /**
     * 设置最晚日期
     */
    public void setMaxDate(long maxTime) {
        datePickerBoard.setMaxDate(maxTime);
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(maxTime);
    }

    /**
     * 设置当前日期时间
     */
    public void setCurrentDate(long time) {
        datePickerBoard.setCurrentDate(time);
    }

    /**
     * 显示时间选择控件
     */
    public void setShowTimePicker(boolean show) {
        datePickerBoard.setShowTimePickerBoard(show);
    }

    /**
     * 选定某个时间后的回调接口
     */
    public interface OnDateSelectedListener {
        void onDateSelected(long millis, String formatted);
    }

    /**
     * 日期变动的回调接口
     */
    public interface OnDateChangedListener {
        /**
         * Returns whether the date may be confirmed, plus the alert text; null text is shown as a
         * blank.
         */
        Pair<Boolean, String> checkDate(long checkTime);
    }

    @Override
    public void setData(Object component) {
        // A component that is not a DatePickerBase throws ClassCastException here.
        DatePickerBase datePickerComponent = (DatePickerBase) component;
        bindPicker(datePickerComponent);
    }
}
