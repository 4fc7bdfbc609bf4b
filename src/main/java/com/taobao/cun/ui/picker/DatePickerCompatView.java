/*
 * Presents a date chooser built from three wheel pickers for year, month and day, inflated from a
 * layout and coloured from XML attributes or setters. Values go into the wheels through
 * updatePickers, which reads a Calendar whose month is 0-based and sets 1-based wheel values.
 * Values come back out through getCurrentCalendar, which writes the wheel values into the same
 * shared calendar field. When the year or month wheel moves, the day wheel's upper bound is
 * recomputed with daysInMonth and the selected day is lowered if it no longer fits, and then the
 * registered listener receives the 1-based year, month and day. PickerType decides which wheels
 * are shown.
 */
package com.taobao.cun.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.taobao.cun.ui.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 兼容 DatePicker 的日期选择控件，支持自定义颜色：<br/>
 * 年份范围 1901 ~ 2100（可在此范围内自定义）。<br/>
 */
public class DatePickerCompatView extends LinearLayout implements NumberPickerView.OnValueChangeListener {
    /**
     * Shared scratch calendar written by initView, setCurrentDate and getCurrentCalendar, so the
     * Calendar returned by getCurrentCalendar is this field and is overwritten by the next such
     * call.
     */
    private final Calendar calendar = Calendar.getInstance();

    private NumberPickerView yearPicker;
    private NumberPickerView monthPicker;
    private NumberPickerView dayPicker;
    /**
     * Colour fields start at these defaults and are replaced by initAttributes or the colour
     * setters; every change is pushed to the three wheels through applyColors.
     */
    private int selectedTextColor = 0xFF3388FF;
    private int normalTextColor = 0xFF555555;
    private int hintTextColor = 0xFF3388FF;
    private int dividerColor = 0xFF3388FF;
    /**
     * Label arrays are built in initView, before setYearRange can change minYear, so the year
     * labels begin at "1901" and setupPicker offsets the year show index by 1901.
     */
    private String[] yearValues;
    private String[] monthValues;
    private String[] dayValues;
    /**
     * Selectable year range, kept inside 1901..2100 by setYearRange.
     */
    private int minYear = 1901;
    private int maxYear = 2100;
    /**
     * View-wide animation switch; setupPicker animates only when this and the per-call flag are
     * both true.
     */
    private boolean scrollAnim = true;
    private PickerType pickerType = PickerType.YEAR_MONTH_DAY;
    private OnDateChangedListener dateChangedListener = null;

    public interface OnDateChangedListener {
        /**
         * 日期改变
         * @param view DatePickerCompatView
         */
        void onDateChanged(DatePickerCompatView view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Code-only constructor: initAttributes is skipped, so the default colours, animation and
     * YEAR_MONTH_DAY type apply.
     */
    public DatePickerCompatView(Context context) {
        super(context);
        initView(context);
    }

    public DatePickerCompatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView(context);
    }

    public DatePickerCompatView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView(context);
    }

    /**
     * 初始化属性信息
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // The TypedArray from obtainStyledAttributes is recycled once all values are read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DatePickerCompatView);
            scrollAnim = ta.getBoolean(R.styleable.DatePickerCompatView_dpcv_ScrollAnimation, true);
            selectedTextColor = ta.getColor(R.styleable.DatePickerCompatView_dpcv_SelectedTextColor, 0xFF3388FF);
            normalTextColor = ta.getColor(R.styleable.DatePickerCompatView_dpcv_NormalTextColor, 0xFF555555);
            hintTextColor = ta.getColor(R.styleable.DatePickerCompatView_dpcv_HintTextColor, 0xFF3388FF);
            dividerColor = ta.getColor(R.styleable.DatePickerCompatView_dpcv_DividerColor, 0xFF3388FF);

            // 类型
            pickerType = PickerType.fromValue(ta.getInt(R.styleable.DatePickerCompatView_dpcv_DatePickerType, 1));
            ta.recycle();
        }
    }

    /**
     * 初始化视图
     */
    private void initView(final Context context) {
        // Inflates with this view as root, so the picker ids are found among this view's own
        // children.
        View rootView = inflate(context, R.layout.cun_uikit_datepicker_compat_view, this);

        yearPicker = (NumberPickerView) rootView.findViewById(R.id.picker_year);
        monthPicker = (NumberPickerView) rootView.findViewById(R.id.picker_month);
        dayPicker = (NumberPickerView) rootView.findViewById(R.id.picker_day);

        // 设置事件监听
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);

        // Colours and labels are applied before the first value is set, and today's date is pushed
        // with scrollAnim false so the wheels jump straight to it instead of animating.
        applyColors();
        initDisplayedValues();
        yearPicker.setDisplayedValues(yearValues);
        monthPicker.setDisplayedValues(monthValues);
        dayPicker.setDisplayedValues(dayValues);
        updatePickerVisibility();

        // 设置默认时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        updatePickers(calendar, false);
    }

    private void applyColors() {
        setSingleNumberPickerColor(yearPicker);
        setSingleNumberPickerColor(monthPicker);
        setSingleNumberPickerColor(dayPicker);
    }

    private void setSingleNumberPickerColor(NumberPickerView picker) {
        picker.setSelectedTextColor(selectedTextColor);
        picker.setNormalTextColor(normalTextColor);
        picker.setHintTextColor(hintTextColor);
        picker.setDividerColor(dividerColor);
    }

    /**
     * 初始化NumberPickerView中显示的值
     */
    private void initDisplayedValues() {
        // Each array is filled only while null, so later calls keep the first labels. Year index i
        // holds minYear + i, e.g. index 0 is "1901" and index 199 is "2100". Month and day labels
        // are 1-based, and the day list always has 31 entries; setupPicker narrows the day range
        // rather than rebuilding this list.
        if (yearValues == null) {
            yearValues = new String[maxYear - minYear + 1];
            for (int i = 0; i < yearValues.length; i++) {
                yearValues[i] = String.valueOf(i + minYear);
            }
        }
        if (monthValues == null) {
            monthValues = new String[12];
            for (int i = 0; i < monthValues.length; i++) {
                monthValues[i] = String.valueOf(i + 1);
            }
        }
        if (dayValues == null) {
            dayValues = new String[31];
            for (int i = 0; i < dayValues.length; i++) {
                dayValues[i] = String.valueOf(i + 1);
            }
        }
    }

    /**
     * 设置数字选择框被选中时的文字颜色
     * @param color the color value
     */
    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        applyColors();
    }

    /**
     * 设置数字选择框的文字颜色
     * @param color the color value
     */
    public void setNormalTextColor(int color) {
        this.normalTextColor = color;
        applyColors();
    }

    /**
     * 设置日历提示信息的文字颜色
     * @param color the color value
     */
    public void setHintTextColor(int color) {
        this.hintTextColor = color;
        applyColors();
    }

    /**
     * 设置数字选择框分割线颜色
     * @param color the color value
     */
    public void setDividerColor(int color) {
        this.dividerColor = color;
        applyColors();
    }

    /**
     * 设置选择器类型
     * @param pickerType 选择器类型
     */
    public void setPickerType(PickerType pickerType) {
        // Only visibility is updated; the wheels' values are not reset here.
        this.pickerType = pickerType;
        updatePickerVisibility();
    }

    /**
     * @return 选中的年份
     */
    public int getSelectedYear() {
        // Wheel values are real values (year, month 1..12, day of month), not display indexes.
        return yearPicker.getValue();
    }

    /**
     * @return 选中的月份
     */
    public int getSelectedMonth() {
        return monthPicker.getValue();
    }

    /**
     * @return 选中的天
     */
    public int getSelectedDay() {
        return dayPicker.getValue();
    }

    /**
     * 更新选择器可见性
     */
    private void updatePickerVisibility() {
        pickerType.updateVisibility(yearPicker, monthPicker, dayPicker);
    }

    /**
     * 设置是否启用滚动动画
     * @param scrollAnim 是否启用滚动动画
     */
    public void setScrollAnim(boolean scrollAnim) {
        this.scrollAnim = scrollAnim;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Dispatches by view id. A year change may resize the day range (February in leap years),
        // a month change passes the current year as both old and new year, and a day change only
        // notifies the listener.
        if (null != picker) {
            int id = picker.getId();
            if (id == R.id.picker_year) {
                onYearChanged(oldVal, newVal);
            } else if (id == R.id.picker_month) {
                int curYear = yearPicker.getValue();
                onMonthChanged(curYear, curYear, oldVal, newVal);
            } else if (id == R.id.picker_day) {
                notifyDateChanged();
            }
        }
    }

    /**
     * 更新年份范围
     * @param startYear 起始年份
     * @param endYear 结束年份
     * @param scrollAnim 是否启用滚动动画
     */
    public void setYearRange(int startYear, int endYear, boolean scrollAnim) {
        // The order check runs on the raw arguments. Clamping each end into 1901..2100 keeps start
        // ≤ end, e.g. (1850, 2200) becomes 1901..2100 and (2150, 2300) becomes 2100..2100.
        if (startYear > endYear) {
            throw new IllegalArgumentException("the startYear shouldn't bigger than endYear");
        }

        // Compares the raw arguments with the stored range, so arguments that differ but clamp to
        // the current range still rebuild the wheels.
        if (minYear == startYear && maxYear == endYear) {
            return;
        }

        if (startYear < 1901) {
            startYear = 1901;
        } else if (startYear > 2100) {
            startYear = 2100;
        }
        minYear = startYear;

        if (endYear < 1901) {
            endYear = 1901;
        } else if (endYear > 2100) {
            endYear = 2100;
        }
        maxYear = endYear;

        // Reads the current wheel date, moves it inside the new range if it falls outside, and
        // then pushes it back to all wheels with the new bounds.
        Calendar c = getCurrentCalendar();
        clampCalendarYear(c, minYear, maxYear);
        updatePickers(c, scrollAnim);
    }

    /**
     * 设置日期
     * @param year 年份
     * @param monthOfYear 月份（1~12）
     * @param dayOfMonth 天
     * @param scrollAnim 是否启用滚动动画
     */
    public void setCurrentDate(int year, int monthOfYear, int dayOfMonth, boolean scrollAnim) {
        // Each part is clamped rather than rejected: year into the current range, month into
        // 1..12, then day into 1..days of that month. For example, (2023, 2, 30) becomes 28
        // February 2023 and (2024, 2, 30) becomes 29 February 2024.
        if (year < minYear) {
            year = minYear;
        } else if (year > maxYear) {
            year = maxYear;
        }
        if (monthOfYear < 1) {
            monthOfYear = 1;
        } else if (monthOfYear > 12) {
            monthOfYear = 12;
        }
        int maxDayOfMonth = daysInMonth(year, monthOfYear);
        if (dayOfMonth < 1) {
            dayOfMonth = 1;
        } else if (dayOfMonth > maxDayOfMonth) {
            dayOfMonth = maxDayOfMonth;
        }

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear - 1);  // calendar 月份 0~11
        calendar.set(Calendar.DATE, dayOfMonth);

        updatePickers(calendar, scrollAnim);
    }

    /**
     * 更新所有选择框
     * @param calendar 日期时间 (calendar 月份 0~11)
     * @param scrollAnim 是否启用滚动动画
     */
    private void updatePickers(Calendar calendar, boolean scrollAnim) {
        // Year, then month, then day: the day bound is computed from the year and month of the
        // same calendar.
        updateYearPicker(calendar, scrollAnim);
        updateMonthPicker(calendar, scrollAnim);
        updateDayPicker(calendar, scrollAnim);
    }

    /**
     * 更新年份选择框
     * @param calendar 日期时间
     */
    private void updateYearPicker(Calendar calendar, boolean scrollAnim) {
        int year = calendar.get(Calendar.YEAR);
        setupPicker(yearPicker, year, minYear, maxYear, false, scrollAnim);
    }

    /**
     * 更新月份选择框
     * @param calendar 日期时间
     */
    private void updateMonthPicker(Calendar calendar, boolean scrollAnim) {
        setupPicker(monthPicker, calendar.get(Calendar.MONTH) + 1, 1, 12, false, scrollAnim);
    }

    /**
     * 更新天选择框
     * @param calendar 日期时间
     */
    private void updateDayPicker(Calendar calendar, boolean scrollAnim) {
        // daysInMonth takes a 1-based month, hence the +1 on Calendar.MONTH.
        int maxDayOfMonth = daysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        setupPicker(dayPicker, calendar.get(Calendar.DATE), 1, maxDayOfMonth, false, scrollAnim);
    }

    /**
     * 获取当前日历中的日期时间
     * @return 当前日历中的日期时间 (calendar 月份 0~11)
     */
    private Calendar getCurrentCalendar() {
        // Writes the wheel values into the shared calendar field, turning the 1-based month wheel
        // back into Calendar's 0-based MONTH.
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);  // calendar 月份 0~11
        calendar.set(Calendar.DATE, day);
        return calendar;
    }

    /**
     * 日期钳制（确保在有效范围内）
     * @param c 日期时间 (calendar 月份 0~11)
     * @return 是否变动
     */
    private boolean clampCalendarYear(Calendar c, int minYear, int maxYear) {
        // An out-of-range year moves the whole date to the end of the range: below minYear it
        // becomes 1 January of minYear, and above maxYear it becomes 31 December of maxYear.
        // Returns true in those cases and false when the year already fits.
        int year = c.get(Calendar.YEAR);
        boolean changed = false;
        if (year < minYear) {
            c.set(Calendar.YEAR, minYear);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.DATE, 1);
            return true;
        } else if (year > maxYear) {
            c.set(Calendar.YEAR, maxYear);
            c.set(Calendar.MONTH, 11);
            c.set(Calendar.DATE, daysInMonth(maxYear, 12));
            return true;
        }
        return changed;
    }

    /**
     * 配置 NumberPickerView 参数
     * @param numberPickerView NumberPickerView
     * @param value 值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param smoothFlag 是否忽略数字间隔，快速移动取目标值
     * @param scrollAnim 是否启用滚动动画
     */
    private void setupPicker(NumberPickerView numberPickerView, int value, int minValue,
                             int maxValue, boolean smoothFlag, boolean scrollAnim) {
        // curValue is read before the bounds change so the animation starts from the previously
        // shown value; when that value is below the new minimum, minValue is used instead.
        int curValue = numberPickerView.getValue();
        numberPickerView.setMinValue(minValue);
        numberPickerView.setMaxValue(maxValue);
        // Year labels begin at 1901, so label index = year − 1901; e.g. range 2000..2030 shows
        // indexes 99..129.
        if (numberPickerView.getId() == R.id.picker_year) {   // 特殊处理年信息
            numberPickerView.setMinAndMaxShowIndex(minValue - 1901, maxValue - 1901);
        }
        // Animation needs both the view-wide switch and the caller's flag; otherwise the value is
        // set directly.
        if (this.scrollAnim && scrollAnim) {
            numberPickerView.smoothScrollToValue(curValue >= minValue ? curValue : minValue, value, smoothFlag);
        } else {
            numberPickerView.setValue(value);
        }
    }

    /**
     * 年份变更处理
     * @param oldYear 旧年份
     * @param newYear 新年份
     */
    private void onYearChanged(int oldYear, int newYear) {
        // Only February's length depends on the year, so this branch runs when February is
        // selected and the year moves between leap and non-leap. For example, 29 February 2024
        // moved to 2023 lowers the day to 28 and narrows the day wheel to 1..28.
        int month = monthPicker.getValue();
        int day = dayPicker.getValue();
        int oldMaxDayOfMonth = daysInMonth(oldYear, month);
        int newMaxDayOfMonth = daysInMonth(newYear, month);
        if (oldMaxDayOfMonth != newMaxDayOfMonth) {
            if (day > newMaxDayOfMonth) {
                day = newMaxDayOfMonth;
            }
            setupPicker(dayPicker, day, 1, newMaxDayOfMonth, true, true);
        }
        notifyDateChanged();
    }

    /**
     * 月份变更处理
     * @param oldYear 旧年份
     * @param newYear 新年份
     * @param oldMonth 旧月份
     * @param newMonth 新月份
     */
    private void onMonthChanged(int oldYear, int newYear, int oldMonth, int newMonth) {
        // Compares the lengths of the old and new month in the same year. January 31 moved to
        // February 2023 clamps the day to 28, while January to March (both 31 days) leaves the day
        // wheel untouched; the listener is notified either way.
        int day = dayPicker.getValue();
        int oldDays = daysInMonth(oldYear, oldMonth);
        int newDays = daysInMonth(newYear, newMonth);
        if (oldDays != newDays) {
            if (day > newDays) {
                day = newDays;
            }
            setupPicker(dayPicker, day, 1, newDays, true, true);
        }
        notifyDateChanged();
    }

    /**
     * 通知日期设置器日期改变
     */
    private void notifyDateChanged() {
        // Does nothing without a listener; otherwise it passes the wheels' current year, 1-based
        // month and day.
        if (null != dateChangedListener) {
            dateChangedListener.onDateChanged(this, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
    }

    /**
     * 设置日期变动监听器
     * @param listener OnDateChangedListener
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    /**
     * 设置NumberPickerView可见性
     * @param picker NumberPickerView
     * @param visibility 可见性(View.VISIBLE, View.INVISIBLE, View.GONE)
     */
    public static void setNumberPickerVisibility(NumberPickerView picker, int visibility) {
        // Applies only a changed value and ignores anything other than VISIBLE, INVISIBLE or GONE.
        if (picker.getVisibility() != visibility) {
            if (visibility == View.GONE || visibility == View.VISIBLE
                    || visibility == View.INVISIBLE) {
                picker.setVisibility(visibility);
            }
        }
    }

    /**
     * 获取总天数
     * @param year 年
     * @param month 月 (1~12)
     * @return days in a month.
     */
    private static int daysInMonth(int year, int month) {
        // GregorianCalendar takes a 0-based month, so the 1-based month selects the following
        // month, and day 0 rolls back to the last day of the wanted month. (2024, 2) builds day 0
        // of March 2024, which is 29 February, giving 29; (2023, 12) builds day 0 of January 2024,
        // giving 31.
        GregorianCalendar cal = new GregorianCalendar(year, month, 0);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 枚举：日期选择器类型
     */
    public enum PickerType {
        /**
         * 年月日
         */
        YEAR_MONTH_DAY(1, true, true, true),
        /**
         * 年月
         */
        YEAR_MONTH(2, true, true, false),
        /**
         * 年
         */
        YEAR(3, true, false, false);

        /**
         * 枚举值
         */
        private final int value;
        /**
         * Flags read by updateVisibility; a hidden wheel is set to GONE, so it takes no layout
         * space.
         */
        private final boolean showYear;
        private final boolean showMonth;
        private final boolean showDay;

        /**
         * value matches the dpcv_DatePickerType attribute number (1, 2 or 3) read in
         * initAttributes.
         */
        PickerType(int value, boolean showYear, boolean showMonth, boolean showDay) {
            this.value = value;
            this.showYear = showYear;
            this.showMonth = showMonth;
            this.showDay = showDay;
        }

        /**
         * 更新选择器可见性
         * @param yearPicker NumberPickerView
         * @param monthPicker NumberPickerView
         * @param dayPicker NumberPickerView
         */
        private void updateVisibility(NumberPickerView yearPicker, NumberPickerView monthPicker, NumberPickerView dayPicker) {
            setNumberPickerVisibility(yearPicker, showYear ? View.VISIBLE : View.GONE);
            setNumberPickerVisibility(monthPicker, showMonth ? View.VISIBLE : View.GONE);
            setNumberPickerVisibility(dayPicker, showDay ? View.VISIBLE : View.GONE);
        }

        /**
         * 枚举值转枚举类
         * @param value 枚举值
         * @return 枚举类
         */
        private static PickerType fromValue(int value) {
            // Linear lookup by attribute number; any unmatched number falls back to
            // YEAR_MONTH_DAY, the same type as the attribute default of 1.
            for (PickerType status : PickerType.values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return YEAR_MONTH_DAY;
        }
    }
}
