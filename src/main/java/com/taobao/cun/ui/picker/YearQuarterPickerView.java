/*
 * Offers a year-and-quarter chooser made of a year wheel and a quarter wheel labelled 1 to 4. A
 * quarter is held in the shared Calendar as the first day of its starting month, so quarter q maps
 * to 0-based month (q − 1) × 3 on the way in and month / 3 + 1 on the way out. updatePickers
 * pushes a calendar into the wheels, and getCurrentCalendar rebuilds the calendar from them.
 * Moving a wheel only reports the new year and quarter to the listener, since no wheel's bounds
 * depend on the other.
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

/**
 * 年份季度日期选择控件，实现方式：<br/>
 * 1、年份直接使用 NumberPickerView；<br/>
 * 2、季度使用数字 1~4 来描述，对应季度起始月份的第一天；<br/>
 */
public class YearQuarterPickerView extends LinearLayout implements NumberPickerView.OnValueChangeListener {

    /**
     * Shared scratch calendar written by initView, setCurrentDate and getCurrentCalendar, each of
     * which sets its day to 1.
     */
    private final Calendar calendar = Calendar.getInstance();

    private NumberPickerView yearPicker;
    private NumberPickerView quarterPicker;

    /**
     * Default colours, replaced by XML attributes or setters and pushed to both wheels by
     * applyColors.
     */
    private int selectedTextColor = 0xFF3388FF;
    private int normalTextColor = 0xFF555555;
    private int hintTextColor = 0xFF3388FF;
    private int dividerColor = 0xFF3388FF;
    /**
     * Built in initView before setYearRange can change minYear, so the year labels begin at "1901"
     * and setupPicker offsets the year show index by 1901.
     */
    private String[] yearValues;
    private String[] quarterValues;

    private int minYear = 1901;
    private int maxYear = 2100;
    /**
     * View-wide animation switch, combined with each call's own flag in setupPicker.
     */
    private boolean scrollAnim = true;

    private OnDateChangedListener dateChangedListener;

    public interface OnDateChangedListener {
        /**
         * 日期改变
         * @param view YearQuarterPickerView
         */
        void onDateChanged(YearQuarterPickerView view, int year, int quarterOfYear);
    }

    /**
     * Code-only constructor: no attributes are read, so the defaults apply.
     */
    public YearQuarterPickerView(Context context) {
        super(context);
        initView(context);
    }

    public YearQuarterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView(context);
    }

    public YearQuarterPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView(context);
    }

    /**
     * 初始化属性信息
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // Recycled after all values are read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cun_uikit_YearQuarterPickerView);
            scrollAnim = ta.getBoolean(R.styleable.cun_uikit_YearQuarterPickerView_cun_uikit_yqpc_ScrollAnimation, true);
            selectedTextColor = ta.getColor(R.styleable.cun_uikit_YearQuarterPickerView_cun_uikit_yqpc_SelectedTextColor, 0xFF3388FF);
            normalTextColor = ta.getColor(R.styleable.cun_uikit_YearQuarterPickerView_cun_uikit_yqpc_NormalTextColor, 0xFF555555);
            hintTextColor = ta.getColor(R.styleable.cun_uikit_YearQuarterPickerView_cun_uikit_yqpc_HintTextColor, 0xFF3388FF);
            dividerColor = ta.getColor(R.styleable.cun_uikit_YearQuarterPickerView_cun_uikit_yqpc_DividerColor, 0xFF3388FF);
            ta.recycle();
        }
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        View rootView = inflate(context, R.layout.cun_uikit_yearquarterpicker_view, this);
        this.yearPicker = (NumberPickerView) rootView.findViewById(R.id.picker_year);
        this.quarterPicker = (NumberPickerView) rootView.findViewById(R.id.picker_quarter);

        this.yearPicker.setOnValueChangedListener(this);
        this.quarterPicker.setOnValueChangedListener(this);

        // Colours and labels are applied before the first value is set, and that value is pushed
        // with scrollAnim false so the wheels show the current quarter without animating.
        applyColors();
        initDisplayedValues();

        this.yearPicker.setDisplayedValues(this.yearValues);
        this.quarterPicker.setDisplayedValues(this.quarterValues);

        // 默认当前时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Moves today's date to the first day of its quarter, e.g. 20 August becomes 1 July.
        alignToQuarterStart(calendar);
        updatePickers(calendar, false);
    }

    private void applyColors() {
        setSingleNumberPickerColor(yearPicker);
        setSingleNumberPickerColor(quarterPicker);
    }

    private void setSingleNumberPickerColor(NumberPickerView picker) {
        picker.setSelectedTextColor(selectedTextColor);
        picker.setNormalTextColor(normalTextColor);
        picker.setHintTextColor(hintTextColor);
        picker.setDividerColor(dividerColor);
    }

    private void initDisplayedValues() {
        // Filled only while null. Year index i holds minYear + i, so index 0 is "1901"; the
        // quarter labels are "1" to "4".
        if(this.yearValues == null) {
            this.yearValues = new String[maxYear - minYear + 1];
            for(int i = 0; i < this.yearValues.length; i++) {
                this.yearValues[i] = String.valueOf(i + minYear);
            }
        }
        if(this.quarterValues == null) {
            this.quarterValues = new String[4];
            for(int i = 0; i < this.quarterValues.length; i++) {
                this.quarterValues[i] = String.valueOf(i+1);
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
        // Order is checked on the raw arguments, and each end is then clamped into 1901..2100,
        // which keeps start ≤ end; e.g. (1800, 1850) becomes 1901..1901.
        if (startYear > endYear) {
            throw new IllegalArgumentException("the startYear shouldn't bigger than endYear");
        }

        // Compares the raw arguments with the stored range, so only an exact repeat skips the
        // update.
        if (this.minYear == startYear && this.maxYear == endYear) {
            return;
        }

        if (startYear < 1901) {
            startYear = 1901;
        } else if (startYear > 2100) {
            startYear = 2100;
        }
        this.minYear = startYear;

        if(endYear < 1901) {
            endYear = 1901;
        } else if (endYear > 2100) {
            endYear = 2100;
        }
        this.maxYear = endYear;

        // Rebuilds the calendar from the wheels, moves only its year inside the new range so the
        // quarter is kept, and then redraws both wheels with the new bounds.
        Calendar c = getCurrentCalendar();
        clampCalendarYear(c, minYear, this.maxYear);
        updatePickers(c, scrollAnim);
    }

    /**
     * The year is clamped to the range and the quarter to 1..4, then stored as the first day of
     * that quarter; e.g. quarter 3 becomes month index 6, which is 1 July.
     */
    public void setCurrentDate(int year, int quartoeOfYear, boolean scrollAnim) {
        if (year < minYear) {
            year = minYear;
        } else if (year > maxYear) {
            year = maxYear;
        }
        if (quartoeOfYear < 1) {
            quartoeOfYear = 1;
        } else if(quartoeOfYear > 4) {
            quartoeOfYear = 4;
        }

        this.calendar.set(Calendar.YEAR, year);
        // calendar的月份为: 0~ 11
        this.calendar.set(Calendar.MONTH, (quartoeOfYear-1) * 3);
        this.calendar.set(Calendar.DATE, 1);

        updatePickers(this.calendar, scrollAnim);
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
     * 设置是否启用滚动动画
     * @param scrollAnim 是否启用滚动动画
     */
    public void setScrollAnim(boolean scrollAnim) {
        this.scrollAnim = scrollAnim;
    }

    /**
     * @return 选中的年份
     */
    public int getSelectedYear() {
        return yearPicker.getValue();
    }

    /**
     * @return 选中的季度
     */
    public int getSelectedQuarter() {
        return quarterPicker.getValue();
    }

    /**
     * 设置日期变动监听器
     * @param listener OnDateChangedListener
     */
    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Year and quarter are independent, so any wheel change only notifies the listener.
        if (null != picker) {
            // 通知选中信息变动
            notifyDateChanged();
        }
    }

    /**
     * 对齐到季度开始
     * @param calendar 季度时间
     */
    private void alignToQuarterStart(Calendar calendar) {
        // Integer division maps month index to quarter: 0–2 gives 1, 3–5 gives 2, 6–8 gives 3 and
        // 9–11 gives 4. For example, August (7) gives 7 / 3 + 1 = 3 and is reset to July (6), day
        // 1.
        int quarterOfYear = calendar.get(Calendar.MONTH) / 3 + 1;
        calendar.set(Calendar.MONTH, (quarterOfYear - 1) * 3);
        calendar.set(Calendar.DATE, 1);
    }

    /**
     * 更新所有的Picker
     * @param calendar 季度时间
     * @param scrollAnim 是否滚动
     */
    private void updatePickers(Calendar calendar, boolean scrollAnim) {
        // Both wheels read the same calendar, and neither wheel's bounds depend on the other.
        updateYearPicker(calendar, scrollAnim);
        updateQuarterPicker(calendar, scrollAnim);
    }

    /**
     * 更新年份选择框
     * @param calendar 日期时间
     */
    private void updateYearPicker(Calendar calendar, boolean scrollAnim) {
        int year = calendar.get(Calendar.YEAR);
        setupPicker(this.yearPicker, year, this.minYear, this.maxYear, false, scrollAnim);
    }

    /**
     * 更新季度选择框
     * @param calendar 日期时间
     */
    private void updateQuarterPicker(Calendar calendar, boolean scrollAnim) {
        // 这里根据日历上的月份对应季度，所以要做特殊转换
        int quarterOfYear = calendar.get(Calendar.MONTH) / 3 + 1;
        setupPicker(this.quarterPicker, quarterOfYear, 1, 4, false, scrollAnim);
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
        // The animation's start value is read before the bounds change, and minValue is used when
        // that value is below the new minimum.
        int curValue = numberPickerView.getValue();
        numberPickerView.setMinValue(minValue);
        numberPickerView.setMaxValue(maxValue);
        // Label index = year − 1901, matching the year labels that begin at 1901.
        if (numberPickerView.getId() == R.id.picker_year) {   // 特殊处理年信息
            numberPickerView.setMinAndMaxShowIndex(minValue - 1901, maxValue - 1901);
        }
        if (this.scrollAnim && scrollAnim) {
            numberPickerView.smoothScrollToValue(curValue >= minValue ? curValue : minValue, value, smoothFlag);
        } else {
            numberPickerView.setValue(value);
        }
    }

    /**
     * 获取当前日历中的日期时间
     * @return 当前日历中的日期时间
     */
    private Calendar getCurrentCalendar() {
        int year = this.yearPicker.getValue();
        // Turns the 1-based quarter back into its first 0-based month; e.g. quarter 2 gives month
        // 3 (April).
        int month = (this.quarterPicker.getValue()-1) * 3;
        int day = 1;

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        return calendar;
    }

    /**
     * 日期钳制（确保在有效范围内）
     * @param c 日期时间
     * @return 是否变动
     */
    private boolean clampCalendarYear(Calendar c, int minYear, int maxYear) {
        // Only the year moves while month and day stay, so 1 October 1890 clamped to a range
        // starting at 1901 becomes 1 October 1901. Returns whether the year changed.
        boolean changed = false;
        int year = c.get(Calendar.YEAR);
        if(year < minYear) {
            c.set(Calendar.YEAR, minYear);
            changed = true;
        } else if(year > maxYear) {
            c.set(Calendar.YEAR, maxYear);
            changed = true;
        }
        return changed;
    }

    /**
     * 通知日期设置器日期改变
     */
    private void notifyDateChanged() {
        // Skipped when no listener is set; otherwise it reports the wheels' year and quarter
        // (1..4).
        if (null != dateChangedListener) {
            dateChangedListener.onDateChanged(this,
                    this.yearPicker.getValue(),
                    this.quarterPicker.getValue());
        }
    }
}
