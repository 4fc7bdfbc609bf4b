/*
 * A compound view of wheels for year, month, day, hour and minute, plus an optional period wheel,
 * that keeps the picked instant in selectedDate. Each wheel change writes its field into
 * selectedDate and then notifies the listener. When a scroll of the year, month or day wheel ends,
 * adjustMonth and adjustDay animate the wheels back inside the min/max bounds. setCurrentDate
 * clamps the given time and redraws every wheel from it. The year wheel's range and index offset
 * come from minYear and maxYear, so the bounds should be set before setCurrentDate.
 */
package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.purchase.kit.R;
import com.taobao.cun.ui.wheelview.ArrayWheelAdapter;
import com.taobao.cun.ui.wheelview.NumericWheelAdapter;
import com.taobao.cun.ui.wheelview.OnWheelChangedListener;
import com.taobao.cun.ui.wheelview.OnWheelScrollListener;
import com.taobao.cun.ui.wheelview.WheelView;

import java.util.Calendar;
import java.util.List;

/**
 * 日期选择面板
 */
public class DatePickerBoard extends LinearLayout {
	private final String[] months = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

	/**
	 * These are the default year range when no bounds are set; year wheel index 0 stands for
	 * minYear.
	 */
	private int minYear = 1900;
	private int maxYear = 2030;
	private Calendar selectedDate; // 当前选中的日期
	/**
	 * tempDate is the value the wheels are redrawn from in setCurrentDate, while selectedDate is
	 * the value that is reported.
	 */
	private Calendar tempDate; // 临时日期
	private Calendar minDate; // 最小日期
	private Calendar maxDate; // 最大日期
	private WheelView monthWheel;
	private WheelView yearWheel;
	private WheelView dayWheel;
	private WheelView periodWheel;
	private WheelView hourWheel;
	private WheelView minuteWheel;
	private List<String> periods;

	private OnDateChangedListener dateListener;

	public DatePickerBoard(Context context) {
		super(context);
		initView(context);
	}

	public DatePickerBoard(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	/**
	 * 设置最小日期
	 */
	public void setMinDate(long time) {
		minDate = Calendar.getInstance();
		minDate.setTimeInMillis(time);
		// Only the year range changes here; the year wheel picks it up on the next updateWheels.
		minYear = minDate.get(Calendar.YEAR);
	}

	/**
	 * 设置最大日期
	 */
	public void setMaxDate(long time) {
		maxDate = Calendar.getInstance();
		maxDate.setTimeInMillis(time);
		maxYear = maxDate.get(Calendar.YEAR);
	}

	/**
	 * 设置当前日期
	 */
	public void setCurrentDate(long time) {
		// Example: with minDate 10 Mar 2020 and a time of 1 Mar 2020, both calendars are set to
		// minDate and the wheels show 10 Mar.
		tempDate.setTimeInMillis(time);
		if (minDate != null && tempDate.compareTo(minDate) < 0) {
			selectedDate.setTimeInMillis(minDate.getTimeInMillis());
			tempDate.setTimeInMillis(minDate.getTimeInMillis());
		} else if (maxDate != null && tempDate.compareTo(maxDate) > 0) {
			selectedDate.setTimeInMillis(maxDate.getTimeInMillis());
			tempDate.setTimeInMillis(maxDate.getTimeInMillis());
		} else {
			selectedDate.setTimeInMillis(time);
		}

		// In all three branches tempDate ends equal to selectedDate, so the wheels show exactly
		// what getCurrentDate returns.
		updateWheels(tempDate);
	}

	/**
	 * 更新所有的下拉列表
	 */
	private void updateWheels(Calendar date) {
		Context context = getContext();

		// 更新日期
		int currentDay = date.get(Calendar.DATE);
		// The day adapter is sized for this date's month, e.g. 29 entries for Feb 2024.
		int maxDay = date.getActualMaximum(Calendar.DATE);
		dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, maxDay));
		dayWheel.setCurrentItem(currentDay - 1);

		// 更新年份
		int currentYear = date.get(Calendar.YEAR);
		yearWheel.setViewAdapter(new NumericWheelAdapter(context, minYear, maxYear));
		// The index is the offset from minYear, e.g. 2024 with minYear 1900 gives item 124.
		yearWheel.setCurrentItem(currentYear - minYear);

		// 更新月份
		int currentMonth = date.get(Calendar.MONTH);
		monthWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, months));
		// Calendar.MONTH is 0-based (0 = January), which matches the index into the labels "1" to
		// "12".
		monthWheel.setCurrentItem(currentMonth);
		// Year and month changes above may have shortened the day; restore it for the final month.
		dayWheel.setCurrentItem(currentDay - 1);

		// 更新时
		int currentHour = date.get(Calendar.HOUR_OF_DAY);
		hourWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 23));
		hourWheel.setCurrentItem(currentHour);

		// 更新分
		int currentMin = date.get(Calendar.MINUTE);
		// The "%02d" format pads minutes to two digits, e.g. 5 shows as 05.
		minuteWheel.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d"));
		minuteWheel.setCurrentItem(currentMin);
	}

	/**
	 * 获取当前日期
	 */
	public long getCurrentDate() {
		return selectedDate.getTimeInMillis();
	}

	/**
	 * 初始化视图
	 */
	private void initView(Context context) {
		View.inflate(context, R.layout.purchase_widget_date_picker_board, this);

		// Both calendars start at the current time until setCurrentDate is called.
		selectedDate = Calendar.getInstance();
		tempDate = Calendar.getInstance();

		monthWheel = (WheelView) findViewById(R.id.wv_month);
		yearWheel = (WheelView) findViewById(R.id.wv_year);
		dayWheel = (WheelView) findViewById(R.id.wv_day);
		hourWheel = (WheelView) findViewById(R.id.wv_hour);
		minuteWheel = (WheelView) findViewById(R.id.wv_minute);
		periodWheel = (WheelView) findViewById(R.id.wv_period);

		// 设置显示项数
		yearWheel.setVisibleItems(5);
		monthWheel.setVisibleItems(5);
		dayWheel.setVisibleItems(5);
		hourWheel.setVisibleItems(5);
		minuteWheel.setVisibleItems(5);
		periodWheel.setVisibleItems(5);

		// The month, day, hour and minute wheels wrap around; the year and period wheels stop at
		// their ends.
		monthWheel.setCyclic(true);
		dayWheel.setCyclic(true);
		hourWheel.setCyclic(true);
		minuteWheel.setCyclic(true);

		// The year and month wheels share one listener because a change to either one can change
		// the number of days in the month.
		OnWheelChangedListener yearAndMonthWheelChangedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateYearAndMonth();
				notifyDateChanged();
			}
		};

		OnWheelChangedListener dayWheelChangedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// newValue is the 0-based wheel index; updateDay turns it into a day of the month.
				updateDay(newValue);
				notifyDateChanged();
			}
		};

		OnWheelChangedListener hourWheelChangedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateHour(newValue);
				notifyDateChanged();
			}
		};

		OnWheelChangedListener minuteWheelChangedListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateMinute(newValue);
				notifyDateChanged();
			}
		};

		hourWheel.addChangingListener(hourWheelChangedListener);
		minuteWheel.addChangingListener(minuteWheelChangedListener);
		yearWheel.addChangingListener(yearAndMonthWheelChangedListener);
		monthWheel.addChangingListener(yearAndMonthWheelChangedListener);
		dayWheel.addChangingListener(dayWheelChangedListener);

		// The day wheel only re-clamps the day when its scroll ends, while the year and month
		// wheels re-clamp the month and then the day.
		OnWheelScrollListener dayWheelScrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				adjustDay();
			}
		};

		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				adjustMonth();
			}
		};

		monthWheel.addScrollingListener(scrollListener);
		yearWheel.addScrollingListener(scrollListener);
		dayWheel.addScrollingListener(dayWheelScrollListener);
	}

	/**
	 * 月份滚动结束后，将超出范围的月和日调回范围内
	 */
	private void adjustMonth() {
		// 情形一：当前日期小于最小日期，月份回到最小日期的月份
		if (minDate != null && selectedDate.compareTo(minDate) < 0) {
			int month = minDate.get(Calendar.MONTH);
			monthWheel.setCurrentItem(month, true);
			selectedDate.set(Calendar.MONTH, month);
		}
		// 情形二：当前日期大于最大日期，月份回到最大日期的月份
		else if (maxDate != null && selectedDate.compareTo(maxDate) > 0) {
			int month = maxDate.get(Calendar.MONTH);
			monthWheel.setCurrentItem(month, true);
			selectedDate.set(Calendar.MONTH, month);
		}

		// Example: min 10 Mar 2020, and the user scrolls to 5 Feb 2020. The month goes back to
		// March, 5 Mar is still below the minimum, so the day wheel moves to index 9 (the 10th).
		adjustDay();
	}

	/**
	 * 将超出范围的日调回范围内
	 */
	private void adjustDay() {
		// 情形一：当前日期小于最小日期
		if (minDate != null && selectedDate.compareTo(minDate) < 0) {
			int day = minDate.get(Calendar.DAY_OF_MONTH);
			// Day of the month d sits at wheel index d - 1.
			dayWheel.setCurrentItem(day - 1, true);
		}
		// 情形二：当前日期大于最大日期
		else if (maxDate != null && selectedDate.compareTo(maxDate) > 0) {
			int day = maxDate.get(Calendar.DAY_OF_MONTH);
			dayWheel.setCurrentItem(day - 1, true);
		}
	}

	/**
	 * 修改当前日期中的分
	 */
	private void updateMinute(int newValue) {
		selectedDate.set(Calendar.MINUTE, newValue);
	}

	/**
	 * 修改当前日期中的时
	 */
	private void updateHour(int newValue) {
		selectedDate.set(Calendar.HOUR_OF_DAY, newValue);
	}

	/**
	 * 修改当前日期中的日
	 */
	private void updateDay(int newValue) {
		// Index 0 is day 1.
		selectedDate.set(Calendar.DAY_OF_MONTH, newValue + 1);
	}

	/**
	 * 根据年、月滚轮更新当前日期，并刷新日滚轮
	 */
	private void updateYearAndMonth() {
		// 先将日设为1，避免切换月份时日期溢出
		selectedDate.set(Calendar.YEAR, minYear + yearWheel.getCurrentItem());
		selectedDate.set(Calendar.DAY_OF_MONTH, 1);
		selectedDate.set(Calendar.MONTH, monthWheel.getCurrentItem());

		// Example: moving from January to Feb 2023 gives maxDay 28; a day wheel at index 30 (the
		// 31st) gives currentDay min(28, 31) = 28, which is index 27.
		int maxDay = selectedDate.getActualMaximum(Calendar.DATE);
		dayWheel.setViewAdapter(new NumericWheelAdapter(getContext(), 1, maxDay));
		int currentDay = Math.min(maxDay, dayWheel.getCurrentItem() + 1);
		dayWheel.setCurrentItem(currentDay - 1);

		// The clamped wheel position is written back so that selectedDate and the day wheel agree.
		selectedDate.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
	}

	/**
	 * 设置时段，可以是任意的字符串，如: 全天, 上午, 下午, 早上, 下午
	 */
	public void setPeriods(List<String> periods) {
		this.periods = periods;
		// A null or empty list hides both the period wheel and its divider, and getCurrentPeriod
		// then returns null.
		if (periods == null || periods.size() == 0) {
			periodWheel.setVisibility(GONE);
			findViewById(R.id.v_line).setVisibility(GONE);
			return;
		}

		periodWheel.setVisibility(VISIBLE);
		findViewById(R.id.v_line).setVisibility(VISIBLE);

		String[] values = new String[periods.size()];
		// toArray into an array of the right size gives the String[] that the adapter needs.
		periodWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), periods.toArray(values)));
	}

	/**
	 * 根据时段数据源设置当前的时段
	 */
	public void setCurrentPeriod(String period) {
		// A period that is not in the list leaves the wheel where it was.
		if (periods != null && periods.size() > 0 && periods.contains(period)) {
			int index = periods.indexOf(period);
			periodWheel.setCurrentItem(index);
		}
	}

	/**
	 * 获取当前选中的时段
	 */
	public String getCurrentPeriod() {
		// The wheel index maps directly to a list position, so the wheel must hold the same list
		// passed to setPeriods.
		return periods != null && !periods.isEmpty() ? periods.get(periodWheel.getCurrentItem()) : null;
	}

	/**
	 * 是否显示时间选择面板
	 */
	public void setShowTimePickerBoard(boolean showTimePickerBoard) {
		// Only visibility changes; selectedDate keeps its hour and minute either way.
		if (showTimePickerBoard) {
			hourWheel.setVisibility(VISIBLE);
			minuteWheel.setVisibility(VISIBLE);
			findViewById(R.id.tv_time_split).setVisibility(VISIBLE);
		} else {
			hourWheel.setVisibility(GONE);
			minuteWheel.setVisibility(GONE);
			findViewById(R.id.tv_time_split).setVisibility(GONE);
		}
	}

	public void setDateChangedListener(OnDateChangedListener listener) {
		this.dateListener = listener;
	}

	public void removeDateChangedListener(){
		dateListener=null;
	}

	private void notifyDateChanged() {
		if (dateListener != null) {
			// The listener receives the live selectedDate object itself, so changing it changes
			// the picker's state.
			dateListener.onDateChanged(selectedDate);
		}
	}

	public interface OnDateChangedListener {
		void onDateChanged(Calendar calendar);
	}
}
