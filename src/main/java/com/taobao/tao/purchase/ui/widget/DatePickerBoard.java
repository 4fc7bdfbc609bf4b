/*
 * Runs a wheel-based date and time picker whose state lives in currentDate, a Calendar that the
 * wheels edit and that getCurrentDate reads. setMinDate and setMaxDate set optional bounds and the
 * year range, and setCurrentDate clamps a timestamp to those bounds and then rebuilds every wheel
 * through updateWheels. Turning a wheel updates only the matching Calendar field; a year or month
 * change also rebuilds the day wheel through linkDays and pulls the date back toward the bounds
 * with validateMonths and validateDays. Each change ends in notifyDateChanged. A separate optional
 * period wheel holds a list of strings that has nothing to do with currentDate.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.tao.purchase.core.R;
import com.taobao.cun.ui.wheelview.ArrayWheelAdapter;
import com.taobao.cun.ui.wheelview.NumericWheelAdapter;
import com.taobao.cun.ui.wheelview.OnWheelChangedListener;
import com.taobao.cun.ui.wheelview.OnWheelScrollListener;
import com.taobao.cun.ui.wheelview.WheelView;

import java.util.Calendar;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class DatePickerBoard extends LinearLayout {

	/**
	 * Month labels are indexed like Calendar.MONTH, 0 to 11, so a wheel index can be passed
	 * straight to Calendar.set.
	 */
	private final String months[] = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
	private WheelView wvDay;
	private WheelView wvMonth;
	private WheelView wvYear;
	private WheelView wvHour;
	private WheelView wvMinute;
	private WheelView wvPeriod;
	/**
	 * Default year range for the year wheel; setMinDate and setMaxDate replace these with the
	 * bound's year.
	 */
	private int minYear = 1900;
	private int maxYear = 2030;
	private OnDateChangedListener onDateChangedListener;
	/**
	 * currentDate is the picked value that getCurrentDate reports; tmpDate is a scratch Calendar
	 * that setCurrentDate uses to compare and to drive the wheels.
	 */
	private Calendar currentDate;
	private Calendar tmpDate;
	/**
	 * A null bound means that side is unbounded; every clamp checks for null first.
	 */
	private Calendar minDate;
	private Calendar maxDate;
	private List<String> periods;

	public DatePickerBoard(Context context) {
		super(context);
		init(context);
	}

	public DatePickerBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Only stores the bound and minYear; the wheels keep their old range until setCurrentDate
	 * runs, so call this before setCurrentDate.
	 */
	public void setMinDate(long timestamp) {
		Exist.b(Exist.a() ? 1 : 0);
		minDate = Calendar.getInstance();
		minDate.setTimeInMillis(timestamp);
		minYear = minDate.get(Calendar.YEAR);
	}

	public void setMaxDate(long timestamp) {
		Exist.b(Exist.a() ? 1 : 0);
		maxDate = Calendar.getInstance();
		maxDate.setTimeInMillis(timestamp);
		maxYear = maxDate.get(Calendar.YEAR);
	}

	/**
	 * Clamps the timestamp into [minDate, maxDate]. For example, with minDate at 1 March and a
	 * timestamp of 20 February, both Calendars become 1 March and the wheels show 1 March.
	 */
	public void setCurrentDate(long timestamp) {
		Exist.b(Exist.a() ? 1 : 0);
		tmpDate.setTimeInMillis(timestamp);
		if(minDate != null && tmpDate.compareTo(minDate) < 0) {
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
			tmpDate.setTimeInMillis(minDate.getTimeInMillis());
		} else if(maxDate != null && tmpDate.compareTo(maxDate) > 0) {
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
			tmpDate.setTimeInMillis(maxDate.getTimeInMillis());
		} else {
			currentDate.setTimeInMillis(timestamp);
		}

		updateWheels(tmpDate);
	}

	/**
	 * Rebuilds every adapter from the given date. The year wheel index is year minus minYear, so
	 * with minYear 2020 the year 2024 sits at index 4. The day wheel gets the month's real length,
	 * for example 29 items for February 2024.
	 */
	private void updateWheels(Calendar date) {
		Exist.b(Exist.a() ? 1 : 0);
		Context context = getContext();
		int currentDay = date.get(Calendar.DAY_OF_MONTH);
		int currentMonth = date.get(Calendar.MONTH);
		int currentYear = date.get(Calendar.YEAR);
		int currentHour = date.get(Calendar.HOUR_OF_DAY);
		int currentMinute = date.get(Calendar.MINUTE);

		int dayCountOfCurrentMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH);
		wvDay.setViewAdapter(new NumericWheelAdapter(context, 1, dayCountOfCurrentMonth));
		wvDay.setCurrentItem(currentDay - 1);

		wvYear.setViewAdapter(new NumericWheelAdapter(context, minYear, maxYear));
		wvYear.setCurrentItem(currentYear - minYear);
		
		wvMonth.setViewAdapter(new ArrayWheelAdapter<String>(context, months));
		wvMonth.setCurrentItem(currentMonth);
		
		wvHour.setViewAdapter(new NumericWheelAdapter(context, 0, 23));
		wvHour.setCurrentItem(currentHour);
		
		// "%02d" pads single digits, so minute 5 shows as "05".
		wvMinute.setViewAdapter(new NumericWheelAdapter(context, 0, 59, "%02d"));
		wvMinute.setCurrentItem(currentMinute);
	}

	public long getCurrentDate() {
		Exist.b(Exist.a() ? 1 : 0);
		return currentDate.getTimeInMillis();
	}

	private void init(Context context) {
		Exist.b(Exist.a() ? 1 : 0);
		// Inflates with this as the parent, so the layout's children are added straight into this
		// LinearLayout.
		inflate(context, R.layout.purchase_date_picker_board, this);
		currentDate = Calendar.getInstance();
		tmpDate = Calendar.getInstance();
		wvMonth = (WheelView) findViewById(R.id.wv_month);
		wvYear = (WheelView) findViewById(R.id.wv_year);
		wvDay = (WheelView) findViewById(R.id.wv_day);
		wvHour = (WheelView) findViewById(R.id.wv_hour);
		wvMinute = (WheelView) findViewById(R.id.wv_minute);
		wvPeriod = (WheelView) findViewById(R.id.wv_period);
		
		wvYear.setVisibleItems(3);
		wvMonth.setVisibleItems(3);
		wvDay.setVisibleItems(3);
		wvHour.setVisibleItems(3);
		wvMinute.setVisibleItems(3);
		wvPeriod.setVisibleItems(3);

		// Month, day, hour and minute wrap around; year and period are not cyclic, so they stop at
		// their ends.
		wvMonth.setCyclic(true);
		wvDay.setCyclic(true);
		wvHour.setCyclic(true);
		wvMinute.setCyclic(true);

		// Hour and minute need no cross-checks, so they only write their field into currentDate.
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (wheel == wvHour) {
					updateHour(newValue);
					notifyDateChanged();
				} else if (wheel == wvMinute) {
					updateMinute(newValue);
					notifyDateChanged();
				}
			}
		};
		
		// Shared by the year and month wheels, because either change can alter the month's length
		// and the position relative to the bounds.
		OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				linkDays();
				validateMonths();
				notifyDateChanged();
			}
		};
		
		OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDay(newValue);
				validateDays();
				notifyDateChanged();
			}
		};

		wvHour.addChangingListener(wheelListener);
		wvMinute.addChangingListener(wheelListener);
		wvYear.addChangingListener(monthWheelListener);
		wvMonth.addChangingListener(monthWheelListener);
		wvDay.addChangingListener(dayWheelListener);

		// Repeats the day and month checks once scrolling stops, so the final resting position is
		// validated again.
		OnWheelScrollListener dayWheelScrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				updateDay(wvDay.getCurrentItem());
				validateDays();
				notifyDateChanged();
			}
		};

		OnWheelScrollListener monthWheelScrollListener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				validateMonths();
				notifyDateChanged();
			}
		};

		wvMonth.addScrollingListener(monthWheelScrollListener);
		wvDay.addScrollingListener(dayWheelScrollListener);
	}
	
	/**
	 * If currentDate falls outside a bound, moves the month wheel (animated) to the bound's month
	 * and sets that month in currentDate. The year is left as it is, and the day is then checked
	 * by validateDays.
	 */
	public final void validateMonths() {
		Exist.b(Exist.a() ? 1 : 0);
		if (minDate != null && currentDate.compareTo(minDate)<0){
			int maxIndex = minDate.get(Calendar.MONTH);
			wvMonth.setCurrentItem(maxIndex, true);
			currentDate.set(Calendar.MONTH, maxIndex);
		}else if (maxDate != null && currentDate.compareTo(maxDate)>0){
			int minIndex = maxDate.get(Calendar.MONTH);
			wvMonth.setCurrentItem(minIndex, true);
			currentDate.set(Calendar.MONTH, minIndex);
		}
		validateDays();
	}
	
	/**
	 * Only moves the day wheel to the bound's day (day 1 is index 0); currentDate's day field is
	 * not set here.
	 */
	public final void validateDays() {
		Exist.b(Exist.a() ? 1 : 0);
		if (minDate != null && currentDate.compareTo(minDate)<0){
			int maxIndex = minDate.get(Calendar.DAY_OF_MONTH);
			wvDay.setCurrentItem(maxIndex-1, true);
		}else if (maxDate != null && currentDate.compareTo(maxDate)>0){
			int minIndex = maxDate.get(Calendar.DAY_OF_MONTH);
			wvDay.setCurrentItem(minIndex-1, true);
		}
	}

	public final void updateMinute(int minute) {
		Exist.b(Exist.a() ? 1 : 0);
		currentDate.set(Calendar.MINUTE, minute);
	}

	public final void updateHour(int hour) {
		Exist.b(Exist.a() ? 1 : 0);
		currentDate.set(Calendar.HOUR_OF_DAY, hour);
	}

	/**
	 * Converts a 0-based wheel index to a day of month, so index 0 becomes day 1.
	 */
	public final void updateDay(int index) {
		Exist.b(Exist.a() ? 1 : 0);
		currentDate.set(Calendar.DAY_OF_MONTH, index + 1);
	}

	public final void linkDays() {
		Exist.b(Exist.a() ? 1 : 0);
		// set the day to 1 before changing the month so a long month's last day does not roll over
		currentDate.set(Calendar.YEAR, minYear + wvYear.getCurrentItem());
		currentDate.set(Calendar.DAY_OF_MONTH, 1);
		currentDate.set(Calendar.MONTH, wvMonth.getCurrentItem());
		int dayCountOfCurrentMonth = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH);
		wvDay.setViewAdapter(new NumericWheelAdapter(getContext(), 1, dayCountOfCurrentMonth));
		// Keeps the selected day inside the new month. For example, index 30 (the 31st) moved to
		// February 2023 gives min(28, 31) = 28, so index 27 is selected.
		int curDay = Math.min(dayCountOfCurrentMonth, wvDay.getCurrentItem() + 1);
		wvDay.setCurrentItem(curDay - 1);
		currentDate.set(Calendar.DAY_OF_MONTH, wvDay.getCurrentItem() + 1);
	}

	public void setPeriods(List<String> periods) {
		Exist.b(Exist.a() ? 1 : 0);
		this.periods = periods;
		// A null or empty list hides the period wheel and its divider line, and getCurrentPeriod
		// then returns null.
		if(periods == null || periods.size() == 0) {
			wvPeriod.setVisibility(View.GONE);
			findViewById(R.id.v_line).setVisibility(View.GONE);
		} else {
			wvPeriod.setVisibility(View.VISIBLE);
			findViewById(R.id.v_line).setVisibility(View.VISIBLE);
			String[] periodsArray = periods.toArray(new String[periods.size()]);
			wvPeriod.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
					periodsArray));
		}
	}

	public void setCurrentPeriod(String period) {
		Exist.b(Exist.a() ? 1 : 0);
		// A period that is not in the list is ignored, and the wheel keeps its current item.
		if (periods != null && periods.size() > 0
				&& periods.contains(period)) {
			int index = periods.indexOf(period);
			wvPeriod.setCurrentItem(index);
		}
	}

	public String getCurrentPeriod() {
		Exist.b(Exist.a() ? 1 : 0);
		// Reads the list entry at the wheel's current index.
		return periods != null && periods.size() > 0 ? periods.get(wvPeriod.getCurrentItem()) : null;
	}

	public void setShowTimePickerBoard(boolean isShow) {
		Exist.b(Exist.a() ? 1 : 0);
		if (isShow) {
			wvHour.setVisibility(View.VISIBLE);
			wvMinute.setVisibility(View.VISIBLE);
			findViewById(R.id.tv_time_split).setVisibility(View.VISIBLE);
		} else {
			wvHour.setVisibility(View.GONE);
			wvMinute.setVisibility(View.GONE);
			findViewById(R.id.tv_time_split).setVisibility(View.GONE);
		}
	}

	public void setDateChangedListener(OnDateChangedListener onDateChangedListener) {
		Exist.b(Exist.a() ? 1 : 0);
		this.onDateChangedListener = onDateChangedListener;
	}

	public void removeDateChangedListener() {
		Exist.b(Exist.a() ? 1 : 0);
		this.onDateChangedListener = null;
	}

	/**
	 * Passes currentDate itself rather than a copy, so a listener that changes it also changes the
	 * picker's stored date.
	 */
	public final void notifyDateChanged() {
		Exist.b(Exist.a() ? 1 : 0);
		if (onDateChangedListener != null) {
			onDateChangedListener.onDateChanged(currentDate);
		}
	}

	public static interface OnDateChangedListener {
		public void onDateChanged(Calendar newDate);
	}
}
