/*
 * Dialog that lets the user pick a date, optionally with a time period, between a begin and an end
 * bound. fillData copies the bounds, title, starting date and mode from a date picker component
 * onto the board. Each date change from the board goes through onDateChanged, which either blocks
 * confirmation with an out-of-range message or asks the optional change listener whether the date
 * is allowed. Confirm hands the board's current date and period to the selection listener.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;
import java.util.List;

import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerBase;

public class DatePickerDialog extends BaseDialog implements DatePickerBoard.OnDateChangedListener {
    private DatePickerBoard datePickerBoard;
    private TextView tvTitle, tvAlert;
    private Calendar beginDate, endDate;

    private OnDateSelectedListener onDateSelectedListener;
    private OnDateChangedListener onDateChangedListener;

    @Override
    public void fillData(Object o) {
        fillData((DatePickerBase) o);
    }

    public DatePickerDialog(Activity activity) {
        super(activity);

        datePickerBoard = (DatePickerBoard) contentView.findViewById(R.id.ll_date_picker_board);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvAlert = (TextView) contentView.findViewById(R.id.tv_alert);

        datePickerBoard.setDateChangedListener(this);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_date_picker_dialog, null);
    }

    public void fillData(DatePickerBase component) {
        DatePickerMode mode = component.getMode();
        long currentMills = component.getDate();
        long beginMills = component.getBeginDate();
        // A current date of -1 means none was set, so the picker opens at the begin date.
        long initialMills = currentMills == -1 ? beginMills : currentMills;

        setTitle(component.getTitle());
        // Bounds are set before the current date so that beginDate and endDate both exist when a
        // date change is checked. onDateChanged reads both of them.
        setBeginDate(beginMills);
        setEndDate(component.getEndDate());
        setCurrentDate(initialMills);
        // Only DATE_AND_TIME mode shows the time board.
        setShowTimePickerBoard(mode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void confirm() {
        // Without a selection listener, confirming does nothing with the chosen date.
        if (onDateSelectedListener != null) {
            long date = datePickerBoard.getCurrentDate();
            String period = datePickerBoard.getCurrentPeriod();
            onDateSelectedListener.onDateSelected(date, period);
        }
    }

    @Override
    public void onDateChanged(Calendar date) {
        // Dates before the begin bound get a message naming the begin date and disable the OK
        // button.
        if (date.compareTo(beginDate) < 0) {
            // Calendar.MONTH counts from 0, hence the +1: a January bound shows month 1.
            tvAlert.setText("选择日期不能早于"
                    + beginDate.get(Calendar.YEAR) + "年"
                    + (beginDate.get(Calendar.MONTH) + 1) + "月"
                    + beginDate.get(Calendar.DAY_OF_MONTH) + "日");
            tvOK.setEnabled(false);
        } else if (date.compareTo(endDate) > 0) {
            tvAlert.setText("选择日期不能晚于" + endDate.get(Calendar.YEAR) + "年"
                    + (endDate.get(Calendar.MONTH) + 1) + "月"
                    + endDate.get(Calendar.DAY_OF_MONTH) + "日");
            tvOK.setEnabled(false);
        } else {
            // Inside the bounds, the change listener decides both whether OK is enabled and the
            // alert text. A null text shows as a single space.
            if (onDateChangedListener != null) {
                Pair<Boolean, String> result = onDateChangedListener.onDateChanged(date.getTimeInMillis());
                tvOK.setEnabled(result.first);
                tvAlert.setText(result.second == null ? " " : result.second);
            } else {
                // Without a change listener, any in-range date is accepted and the alert is
                // cleared.
                tvAlert.setText("");
                tvOK.setEnabled(true);
            }
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
    }

    public void setTitle(String title) {
        // An empty or null title keeps whatever title the layout already shows.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
    }

    public void setAlertText(String text) {
        tvAlert.setText(text);
    }

    public void setBeginDate(long date) {
        datePickerBoard.setMinDate(date);
        // A fresh Calendar holds the bound in the default time zone for the comparisons in
        // onDateChanged.
        beginDate = Calendar.getInstance();
        beginDate.setTimeInMillis(date);
    }

    public void setEndDate(long date) {
        datePickerBoard.setMaxDate(date);
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(date);
    }

    public void setCurrentDate(long date) {
        datePickerBoard.setCurrentDate(date);
    }

    public void setPeriods(List<String> periods) {
        datePickerBoard.setPeriods(periods);
    }

    public void setCurrentPeriod(String period) {
        datePickerBoard.setCurrentPeriod(period);
    }

    public void setShowTimePickerBoard(boolean visible) {
        datePickerBoard.setShowTimePickerBoard(visible);
    }

    public interface OnDateSelectedListener {
        //返回选中的日期（毫秒）和时间段
        void onDateSelected(long date, String period);
    }

    public interface OnDateChangedListener {
        //根据选中时间返回确认按钮是否可用与提示文字
        Pair<Boolean, String> onDateChanged(long date);
    }
}
