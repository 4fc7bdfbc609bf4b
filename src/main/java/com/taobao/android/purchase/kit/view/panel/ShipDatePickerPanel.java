/*
 * Lets the user pick a delivery date and then a time slot from a picker held by the component.
 * Dates are shown as two-column rows of checkboxes and times as a single column. Choosing a date
 * re-enables only the times the picker allows for that date and may preselect a default time. The
 * choice is kept in selectedDate and selectedTime. Confirm writes it to the picker and cancel
 * clears it; both dismiss first and post the write. A selection already stored in the picker is
 * restored at bind time.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodDatePicker;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ShipDatePickerComponent;

import java.util.ArrayList;

public class ShipDatePickerPanel extends SwipePanel implements OnClickListener {
	private Button cancelButton;
	private Button confirmButton;

	private TextView tipsText;
	private TextView timeTipsText;

	private DeliveryMethodDatePicker datePicker;

	/**
	 * Parallel lists: dateCheckBoxes.get(i) is the box for dateOptions.get(i), and the same holds
	 * for the time lists.
	 */
	private ArrayList<String> dateOptions;
	private ArrayList<String> timeOptions;
	private ArrayList<CheckBox> dateCheckBoxes;
	private ArrayList<CheckBox> timeCheckBoxes;

	private LinearLayout dateContainer;
	private LinearLayout timeContainer;

	/**
	 * Pending choice; it is not written to the picker until confirm runs.
	 */
	private String selectedDate;
	private String selectedTime;

	public ShipDatePickerPanel(Activity activity) {
		super(activity);
	}

	@Override
	public void setData(Object data) {
		ShipDatePickerComponent component = (ShipDatePickerComponent) data;
		bindComponent(component);
	}

	@Override
	public View createView() {
		View view = View.inflate(activity,
				R.layout.purchase_panel_shipdatepicker, null);

		cancelButton = (Button) view.findViewById(R.id.shipdatepicker_cancel);
		confirmButton = (Button) view.findViewById(R.id.shipdatepicker_confirm);
		tipsText = (TextView) view.findViewById(R.id.tv_tips);
		timeTipsText = (TextView) view.findViewById(R.id.shipdatepicker_timetips);
		dateContainer = (LinearLayout) view.findViewById(R.id.shipdatepicker_datecontainer);
		timeContainer = (LinearLayout) view.findViewById(R.id.shipdatepicker_timecontainer);

		return view;
	}

	public void bindComponent(ShipDatePickerComponent component) {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// The cancel button is shown when there is no picker or the picker allows cancelling.
		if(component.getDatePicker() == null || component.getDatePicker().isCancelable()) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}

		setTitle(activity.getString(R.string.Purchase_Panel_ShipDatePicker_Title));

		this.datePicker = component.getDatePicker();

		// With no picker, no options are built and selectedDate stays null, so confirm only shows
		// a toast.
		if(this.datePicker != null) {
			// setup the two container.
			dateOptions = this.datePicker.getDates();
			timeOptions = this.datePicker.getTimes();
			// Both option lists must be built before restoreSelection or disableTimeOptions, which
			// index into the checkbox lists.
			buildDateOptions();
			buildTimeOptions();
			// update view data based on the last selected option
			if (this.datePicker.hasSelection()) {
				restoreSelection();
			} else {
				// Tips for index -1 are used while no date is chosen, matching the value indexOf
				// returns for a miss.
				timeTipsText.setText(this.datePicker.getTimeTips(-1));
				tipsText.setVisibility(View.VISIBLE);
				disableTimeOptions(); // disable time options before any date is selected
			}
		}
	}

	/**
	 * Every time row is unchecked, disabled and shows its description. Confirm stays disabled
	 * until a date is picked.
	 */
	private void disableTimeOptions() {
		for(CheckBox cb : this.timeCheckBoxes) {
			cb.setEnabled(false);
			View view = (View)cb.getParent();
			view.setEnabled(false);
			view.setClickable(false);
			cb.setChecked(false);
			view.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
		}
		confirmButton.setEnabled(false);
	}

	private void restoreSelection() {
		String date = this.datePicker.getSelectedDate();
		String time = this.datePicker.getSelectedTime();
		// With only part of a selection stored, the tips are reset and nothing is checked.
		if(date == null || time == null) {
			timeTipsText.setText(this.datePicker.getTimeTips(-1));
			return;
		}

		int dateIdx = this.dateOptions.indexOf(date);
		int timeIdx = this.timeOptions.indexOf(time);
		// Stored values no longer among the options leave everything unchecked.
		if(dateIdx == -1 || timeIdx == -1) {
			return;
		}

		CheckBox dateCheckBox = this.dateCheckBoxes.get(dateIdx);
		dateCheckBox.setChecked(true);
		selectDate(dateCheckBox, false); // for it will override any selected time

		CheckBox timeCheckBox = this.timeCheckBoxes.get(timeIdx);
		timeCheckBox.setChecked(true);
		// Assigned after selectDate, because selectDate clears selectedTime.
		this.selectedDate = date;
		this.selectedTime = time;
	}

	/**
	 * setup the date options in a {@link #dateContainer} container
	 */
	private void buildDateOptions() {
		// Two dates per row. An even index inflates a new row and fills its left cell; an odd
		// index fills and shows that row's right cell. For example, 3 dates give rows [d0, d1] and
		// [d2, hidden right cell].
		this.dateCheckBoxes = new ArrayList<CheckBox>(this.dateOptions.size());

		int i = 0;
		int len = this.dateOptions.size();
		LinearLayout split = null;
		for(; i < len; i++) {
			String date = this.dateOptions.get(i);
			if((i & 0x1) == 0) {
				split = (LinearLayout)View.inflate(activity,
						R.layout.purchase_panel_shipdatepicker_container, null);
				this.dateContainer.addView(split);
				addDateOption(split.findViewById(R.id.container_left), date);
			} else if(split != null) {
				View container = split.findViewById(R.id.container_right);
				container.setVisibility(View.VISIBLE);
				addDateOption(container, date);
			}
		}
	}

	private void addDateOption(View container, final String date) {
		// A disabled date is neither enabled nor clickable, so it can never be chosen.
		boolean enabled = this.datePicker.isDateEnabled(date);

		final CheckBox checkBox = (CheckBox) container.findViewById(R.id.item_check);
		this.dateCheckBoxes.add(checkBox);
		checkBox.setChecked(false);
		// The checkbox does not take clicks itself; the container's listener drives all state
		// changes.
		checkBox.setClickable(false);
		checkBox.setTag(date);
		checkBox.setText(date);
		checkBox.setEnabled(enabled);
		container.setClickable(enabled);
		container.setEnabled(enabled);
		container.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkBox.isChecked()) {  // allow user to make only one selection
					return; // do nothing, if the item is already checked.
				}
				// Radio behaviour: only the tapped box stays checked.
				for(CheckBox cb : dateCheckBoxes) {
					cb.setChecked(cb == checkBox);
				}
				// refresh the time options for the chosen date.
				selectDate(checkBox, true);
			}
		});
	}

	/**
	 * Clears the time choice and recomputes each time row against the date through isTimeEnabled.
	 * It then shows the tips for the date's index and enables confirm. When updateTime is true,
	 * the picker's default time for the date, if any, is checked and kept.
	 */
	private void selectDate(CheckBox dateCheckBox, boolean updateTime) {
		String date = (String)dateCheckBox.getTag();
		this.selectedDate = date;
		this.selectedTime = null; // reset selected time then.

		int i = 0;
		int len = this.timeOptions.size();
		for(; i < len; i++) {
			String time = this.timeOptions.get(i);
			CheckBox timeCheckBox = this.timeCheckBoxes.get(i);
			boolean enabled = this.datePicker.isTimeEnabled(date, time);
			timeCheckBox.setEnabled(enabled);  // disable time options that conflict with the date
			View parent = (View) timeCheckBox.getParent();
			parent.setEnabled(enabled);
			parent.setClickable(enabled);
			timeCheckBox.setChecked(false);

			View tips = parent.findViewById(R.id.tv_desc);
			tips.setVisibility(enabled ? View.GONE : View.VISIBLE);
		}
		// The index of the date in dateOptions picks which time tips to show.
		int dateIdx = this.dateOptions.indexOf(date);
		timeTipsText.setText(this.datePicker.getTimeTips(dateIdx));
		confirmButton.setEnabled(true);
		if(updateTime) {
			String defaultTime = this.datePicker.getDefaultTime(date);
			// The default time must be one of timeOptions; indexOf would give -1, and get would
			// throw.
			if(defaultTime != null) {
				this.selectedTime = defaultTime;
				int timeIndex = this.timeOptions.indexOf(defaultTime);
				this.timeCheckBoxes.get(timeIndex).setChecked(true);
			}
		}
	}

	/**
	 * setup the time options.
	 * instead of the grids, we will using a single column list.
	 */
	private void buildTimeOptions() {
		// Each time gets its own inflated row, stacked in one column.
		this.timeCheckBoxes = new ArrayList<CheckBox>(timeOptions.size());
		for(String time : timeOptions) {
			View view = View.inflate(activity,
					R.layout.purchase_panel_shipdatepicker_item, null);
			addTimeOption(view, time);
			this.timeContainer.addView(view);
		}
	}

	/**
	 * Enabled state is not set here; selectDate and disableTimeOptions control it.
	 */
	private void addTimeOption(View container, final String time) {
		final CheckBox checkBox = (CheckBox) container.findViewById(R.id.item_check);
		this.timeCheckBoxes.add(checkBox);
		checkBox.setChecked(false);
		checkBox.setClickable(false);
		checkBox.setTag(time);
		checkBox.setText(time);
		container.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A time tapped before any date only shows a toast.
				if(selectedDate == null) {
					Toast.makeText(activity,
							activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateFirstTips),
							Toast.LENGTH_SHORT).show();
				} else if(checkBox.isChecked()) {  // allow user to make only one selection
					return; // do nothing, if the item is already checked.
				} else {
					for(CheckBox cb : timeCheckBoxes) {
						// Radio behaviour, as for dates.
						cb.setChecked(cb == checkBox);
					}
					selectedTime = (String)checkBox.getTag();
				}
			}
		});
	}

	@Override
	public void confirm() {
		// A missing date or time shows a toast and keeps the panel open.
		if(this.selectedDate == null) {
			Toast.makeText(activity,
					activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateTips),
					Toast.LENGTH_SHORT).show();
			return; // the date option is unspecified.
		}
		if(this.selectedTime == null) {
			Toast.makeText(activity,
					activity.getString(R.string.Purchase_Panel_ShipDatePicker_TimeTips),
					Toast.LENGTH_SHORT).show();
			return; // the time option is unspecified.
		}
		dismiss();
		// pass the selection on after the dismiss has started.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				datePicker.select(selectedDate, selectedTime);
			}
		});
	}

	/**
	 * Dismisses, then posts a call that clears the picker's selection.
	 */
	private void cancel() {
		dismiss();
		// clear the selection after the dismiss has started.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				datePicker.select(null, null);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// The panel is the listener for both buttons, so it dispatches on the view id.
		if(view.getId() == R.id.shipdatepicker_cancel) { // cancel btn clicked
			cancel();
		} else if(view.getId() == R.id.shipdatepicker_confirm) { // confirm btn clicked
			confirm();
		}
	}
}
