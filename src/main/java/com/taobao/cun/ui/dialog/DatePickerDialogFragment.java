/*
 * Builds a date-selection dialog whose columns depend on a mode read from the fragment arguments:
 * year-month-day, year-month and year use one date picker view, while year-quarter uses a separate
 * year-quarter view. build reads every setting from the arguments bundle, inflates the content
 * layout, configures only the picker for that mode and wires the positive and negative buttons.
 * The click handlers run later and read the picker fields assigned further down in build, so those
 * fields are set before any click can happen. A positive click passes the selection and the
 * request code to every IDatePickerDialogListener, then dismisses.
 */
package com.taobao.cun.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.avast.android.dialogs.core.BaseDialogBuilder;
import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.iface.INegativeButtonDialogListener;
import com.taobao.cun.ui.R;
import com.taobao.cun.ui.dialog.iface.IDatePickerDialogListener;
import com.taobao.cun.ui.picker.DatePickerCompatView;
import com.taobao.cun.ui.picker.YearQuarterPickerView;

import java.util.Calendar;
import java.util.List;

public class DatePickerDialogFragment extends BaseDialogFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_POSITIVE_BUTTON = "positive_button";
    private static final String ARG_NEGATIVE_BUTTON = "negative_button";
    private static final String ARG_MIN_YEAR = "min_year";
    private static final String ARG_MAX_YEAR = "max_year";
    private static final String ARG_CURRENT_YEAR = "current_year";
    private static final String ARG_CURRENT_QUARTER = "current_quarter";
    private static final String ARG_CURRENT_MONTH = "current_month";
    private static final String ARG_CURRENT_DAY = "current_day";
    /**
     * Decoded from the arguments in build and read again by the positive-button handler to choose
     * which picker values to report.
     */
    private DatePickerType mDatePickerType;
    private DatePickerCompatView mDatePicker;
    private YearQuarterPickerView mYearQuarterPicker;

    /**
     * The returned builder starts with today's date and a 1901 to 2100 year range, set in its
     * constructor.
     */
    public static DatePickerDialogBuilder createBuilder(Context context, FragmentManager fm, DatePickerType datePickerType) {
        return new DatePickerDialogBuilder(context, fm, DatePickerDialogFragment.class, datePickerType);
    }

    @Override
    protected Builder build(Builder baseBuilder) {
        Bundle arguments = getArguments();

        // Bundle.getInt gives 0 for a missing key, and fromValue maps any unmatched value to
        // YEAR_MONTH_DAY, so a bundle with no type shows the full date picker.
        mDatePickerType = DatePickerType.fromValue(arguments.getInt(ARG_TYPE));

        CharSequence title = arguments.getCharSequence(ARG_TITLE);
        // An empty or missing title is not passed to the builder at all.
        if (!TextUtils.isEmpty(title)) {
            baseBuilder.a(title);
        }

        CharSequence mPositiveButton = arguments.getCharSequence(ARG_POSITIVE_BUTTON);
        // The positive button is added only for a non-empty label; without it, no code in this
        // class reports a selection.
        if (!TextUtils.isEmpty(mPositiveButton)) {
            baseBuilder.a(mPositiveButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults for the parts the mode does not pick: YEAR_MONTH reports quarter 1
                    // and day 1, YEAR_QUARTER reports month 1 and day 1, and YEAR reports quarter,
                    // month and day as 1.
                    int year = 1901;
                    int quarter = 1;
                    int month = 1;
                    int day = 1;
                    switch (mDatePickerType) {
                        case YEAR_MONTH_DAY:
                            year = mDatePicker.getSelectedYear();
                            month = mDatePicker.getSelectedMonth();
                            day = mDatePicker.getSelectedDay();
                            break;
                        case YEAR_MONTH:
                            year = mDatePicker.getSelectedYear();
                            month = mDatePicker.getSelectedMonth();
                            break;
                        case YEAR_QUARTER:
                            year = mYearQuarterPicker.getSelectedYear();
                            quarter = mYearQuarterPicker.getSelectedQuarter();
                            break;
                        case YEAR:
                            year = mDatePicker.getSelectedYear();
                            break;
                        default:
                            break;
                    }

                    // Listeners are looked up at click time, and dismiss runs only after every
                    // listener has been given the values.
                    List<IDatePickerDialogListener> listeners = getDialogListeners(IDatePickerDialogListener.class);
                    for (IDatePickerDialogListener listener : listeners) {
                        listener.onDateChanged(mRequestCode, year, quarter, month, day);
                    }

                    dismiss();
                }
            });
        }

        CharSequence mNegativeButton = arguments.getCharSequence(ARG_NEGATIVE_BUTTON);
        // Also added only for a non-empty label; it passes the request code to each
        // INegativeButtonDialogListener and dismisses without reading the pickers.
        if (!TextUtils.isEmpty(mNegativeButton)) {
            baseBuilder.b(mNegativeButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<INegativeButtonDialogListener> listeners = getDialogListeners(INegativeButtonDialogListener.class);
                    for (INegativeButtonDialogListener listener : listeners) {
                        listener.a(mRequestCode);
                    }

                    dismiss();
                }
            });
        }

        LayoutInflater inflater = baseBuilder.a();
        // Inflated without a parent because the view is handed to the builder at the end of build.
        View contentView = inflater.inflate(R.layout.cun_uikit_dialog_datepicker, null, false);
        mDatePicker = (DatePickerCompatView) contentView.findViewById(R.id.date_picker);
        mYearQuarterPicker = (YearQuarterPickerView) contentView.findViewById(R.id.yearquarter_picker);

        // Missing keys read as 0 here too, so such a bundle gives the pickers a year range of 0 to
        // 0 and a date of year 0, month 0, day 0.
        int minYear = arguments.getInt(ARG_MIN_YEAR);
        int maxYear = arguments.getInt(ARG_MAX_YEAR);
        int year = arguments.getInt(ARG_CURRENT_YEAR);
        int quarter = arguments.getInt(ARG_CURRENT_QUARTER);
        int month = arguments.getInt(ARG_CURRENT_MONTH);
        int day = arguments.getInt(ARG_CURRENT_DAY);

        // Only the picker for the mode is made visible and given a range and starting date; the
        // other view keeps whatever visibility the layout gives it.
        switch (mDatePickerType) {
            case YEAR_MONTH_DAY:
                mDatePicker.setVisibility(View.VISIBLE);
                mDatePicker.setYearRange(minYear, maxYear, false);
                mDatePicker.setCurrentDate(year, month, day, false);
                mDatePicker.setPickerType(mDatePickerType.pickerType);
                break;
            case YEAR_MONTH:
                mDatePicker.setVisibility(View.VISIBLE);
                mDatePicker.setYearRange(minYear, maxYear, false);
                // The day is fixed to 1, which exists in every month, whatever the stored day was.
                mDatePicker.setCurrentDate(year, month, 1, false);
                mDatePicker.setPickerType(mDatePickerType.pickerType);
                break;
            case YEAR_QUARTER:
                mYearQuarterPicker.setVisibility(View.VISIBLE);
                mYearQuarterPicker.setYearRange(minYear, maxYear, false);
                mYearQuarterPicker.setCurrentDate(year, quarter, false);
                break;
            case YEAR:
                mDatePicker.setVisibility(View.VISIBLE);
                mDatePicker.setYearRange(minYear, maxYear, false);
                // Month and day are both fixed to 1, so only the stored year affects the picker.
                mDatePicker.setCurrentDate(year, 1, 1, false);
                mDatePicker.setPickerType(mDatePickerType.pickerType);
                break;
            default:
                break;
        }

        baseBuilder.a(contentView);

        return baseBuilder;
    }

    /**
     * Maps the integer stored in the arguments to a mode and to the DatePickerCompatView picker
     * type it uses; YEAR_QUARTER has none because it uses YearQuarterPickerView.
     */
    public enum DatePickerType {
        YEAR_MONTH_DAY(1, DatePickerCompatView.PickerType.YEAR_MONTH_DAY),
        YEAR_MONTH(2, DatePickerCompatView.PickerType.YEAR_MONTH),
        YEAR_QUARTER(3, null),
        YEAR(4, DatePickerCompatView.PickerType.YEAR),;

        private final int value;
        private final DatePickerCompatView.PickerType pickerType;

        DatePickerType(int value, DatePickerCompatView.PickerType pickerType) {
            this.value = value;
            this.pickerType = pickerType;
        }

        /**
         * Linear scan over the constants; e.g. 3 returns YEAR_QUARTER, while 0 or 7 fall back to
         * YEAR_MONTH_DAY.
         */
        private static DatePickerType fromValue(int value) {
            for (DatePickerType s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return YEAR_MONTH_DAY;
        }
    }

    public static class DatePickerDialogBuilder extends BaseDialogBuilder<DatePickerDialogBuilder> {
        private final DatePickerType pickerType;
        private int minYear = 1901;
        private int maxYear = 2100;
        private int currentYear;
        private int currentQuarter;
        private int currentMonth;
        private int currentDay;

        public DatePickerDialogBuilder(Context context, FragmentManager fm, Class<? extends BaseDialogFragment> clazz, DatePickerType pickerType) {
            super(context, fm, clazz);
            this.pickerType = pickerType;

            // The current values come from the device clock when the builder is constructed.
            Calendar calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1; the quarter is then (month - 1) / 3 + 1,
            // so August gives month 8, 7 / 3 = 2, quarter 3, and December gives 11 / 3 = 3,
            // quarter 4.
            currentMonth = calendar.get(Calendar.MONTH) + 1;
            currentQuarter = (currentMonth - 1) / 3 + 1;
            currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }
}
