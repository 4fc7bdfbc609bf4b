/*
 * Picks a delivery date and time period from a DeliveryMethodComponent's DeliveryMethodDatePicker.
 * show rebuilds the date checkboxes, two per row, and the period checkboxes, one per row. It then
 * either restores the picker's saved date and period or, when the picker is not selectable,
 * disables every period. refreshPeriod records the chosen date, clears the period and enables only
 * the periods the picker allows for that date. Listeners and dismiss runnables receive this
 * instance and work through its public fields. confirm needs both curDate and curPeriod, and both
 * confirm and cancel dismiss before posting a runnable.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.utils.PurchaseUtils;

import java.util.ArrayList;

import unnamed.ShipDateCancelClickListener;
import unnamed.CancelDismissRunnable;
import unnamed.ConfirmDismissRunnable;
import unnamed.DateClickListener;
import unnamed.PeriodClickListener;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.DeliveryMethodDatePicker;

/**
 * @desc 配送时间
 */
public class ShipDatePickerView extends BasePopupWindow {
    private LinearLayout llDateContainer;
    private LinearLayout llPeriodContainer;
    private TextView tvPayTimeTip;
    private TextView tvCapacityTip;

    public ShipDatePickerView(Context context) {
        super(context, R.layout.purchase_delivery_popup);

        llDateContainer = (LinearLayout) view.findViewById(R.id.ll_select_date_container);
        llPeriodContainer = (LinearLayout) view.findViewById(R.id.ll_select_time_container);
        tvPayTimeTip = (TextView) view.findViewById(R.id.tv_pay_time_tip);
        tvCapacityTip = (TextView) view.findViewById(R.id.tv_capacity_tip);

        // Kept as a local; its listener is given this instance.
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new ShipDateCancelClickListener(this));
    }

    /**
     * Index i in dates matches index i in dateCheckBoxes, and the same holds for periods and
     * periodCheckBoxes; indexOf lookups rely on this.
     */
    private ArrayList<String> dates;
    private ArrayList<String> periods;
    public ArrayList<CheckBox> dateCheckBoxes;
    public ArrayList<CheckBox> periodCheckBoxes;
    /**
     * null means not chosen; confirm checks both before dismissing.
     */
    public String curDate, curPeriod;

    public DeliveryMethodDatePicker datePicker;

    @Override
    protected void addActionBar() {
        View titleBarWrapper = PurchaseViewInterceptor.getSubPageActionBar(context,
                rlActionBarContainer, "配送时间");

        if (titleBarWrapper != rlActionBarContainer) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rlActionBarContainer.addView(titleBarWrapper, lp);
        }
    }

    @Override
    public void show(View anchorView, Component component) {
        DeliveryMethodDatePicker shipDateInfo = ((DeliveryMethodComponent) component).getDatePicker();

        // dates and periods must be loaded before the build methods run, since those methods read
        // them.
        datePicker = shipDateInfo;
        dates = datePicker.getDates();
        periods = datePicker.getTimes();

        buildDateRows();
        // Period checkboxes must exist before the branch below, because both paths index or
        // iterate periodCheckBoxes.
        buildPeriodRows();

        // When the picker is not selectable, the tip uses index -1, the capacity tip is shown, and
        // only period boxes are disabled; date boxes keep the state isDateEnabled gave them.
        if (datePicker.isSelectable()) {
            buildSelectedDateAndPeriod();
        } else {
            tvPayTimeTip.setText(datePicker.getTimeTips(-1));
            tvCapacityTip.setVisibility(View.VISIBLE);
            setAllDisable();
        }

        super.show(anchorView, component);
    }

    private void setAllDisable() {
        for (CheckBox cb : periodCheckBoxes) {
            cb.setEnabled(false);
            // The checkbox's direct parent is treated as the clickable row.
            View v = (View)cb.getParent();
            v.setEnabled(false);
            v.setClickable(false);

            cb.setChecked(false);
        }
    }

    private void buildSelectedDateAndPeriod() {
        String date = datePicker.getSelectedDate();
        String period = datePicker.getSelectedTime();

        // If either value is missing, nothing is pre-checked and only the generic tip for index -1
        // is shown.
        if (date != null && period != null) {
            int dateIndex = dates.indexOf(date);
            int periodIndex = periods.indexOf(period);

            // If either value is not found in the lists, nothing is checked and no tip is set.
            if (dateIndex != -1 && periodIndex != -1) {
                CheckBox currentDateCheckBox = dateCheckBoxes.get(dateIndex);
                currentDateCheckBox.setChecked(true);
                // Passing false skips the default period. refreshPeriod unchecks every period and
                // clears curPeriod, so the saved period has to be checked and assigned after this
                // call.
                refreshPeriod(currentDateCheckBox, false);
                CheckBox currentPeriodCheckBox = periodCheckBoxes.get(periodIndex);
                currentPeriodCheckBox.setChecked(true);

                // For example, with dates [d0, d1, d2], periods [p0, p1] and a saved d1 and p1,
                // date box 1 and period box 1 end up checked.
                curDate = date;
                curPeriod = period;
            }
        } else {
            tvPayTimeTip.setText(datePicker.getTimeTips(-1));
        }
    }

    /**
     * 创建两列日期行布局
     */
    private void buildDateRows() {
        dateCheckBoxes = new ArrayList<CheckBox>(dates.size());
        // Clears the rows from an earlier show so they don't pile up.
        llDateContainer.removeAllViews();

        int i = 0;
        LinearLayout dateRowLayout = null;

        // With three dates: i=0 starts row 1 on the left, i=1 fills its right half, and i=2 starts
        // row 2 on the left, whose right half is left untouched.
        for (int len = dates.size(); i < len; i++) {
            String date = dates.get(i);

            // 偶数项, 创建新的行布局, 填入左侧数据; 奇数项填入右侧数据
            if ((i & 1) == 0) {
                dateRowLayout = (LinearLayout) View.inflate(context, R.layout.purchase_ship_date_row, null);
                llDateContainer.addView(dateRowLayout);

                // 左侧数据
                View leftLayout = dateRowLayout.findViewById(R.id.rl_left);
                ((TextView) leftLayout.findViewById(R.id.tv_title)).setText(date);

                buildDateCheckBox(leftLayout, date);
            } else if (dateRowLayout != null) {
                // 右侧数据
                View rightLayout = dateRowLayout.findViewById(R.id.rl_right);
                // The right half is made visible only when an odd-index date fills it.
                rightLayout.setVisibility(View.VISIBLE);
                ((TextView) rightLayout.findViewById(R.id.tv_title)).setText(date);

                buildDateCheckBox(rightLayout, date);
            }
        }
    }

    private void buildDateCheckBox(View itemLayout, String date) {
        // The same flag enables or disables both the checkbox and its row.
        boolean enabled = datePicker.isDateEnabled(date);

        CheckBox cb = (CheckBox) itemLayout.findViewById(R.id.cb_check);
        dateCheckBoxes.add(cb);
        cb.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        cb.setChecked(false);
        // The checkbox takes no clicks itself, so taps go to the row, whose listener is given this
        // checkbox.
        cb.setClickable(false);
        // The tag holds the date string, which refreshPeriod reads back.
        cb.setTag(date);
        cb.setEnabled(enabled);

        itemLayout.setClickable(enabled);
        itemLayout.setEnabled(enabled);
        itemLayout.setOnClickListener(new DateClickListener(this, cb));
    }

    public final void refreshPeriod(CheckBox dateCheckBox, boolean useDefaultPeriod) {
        // Relies on the date tag set in buildDateCheckBox.
        String date = (String) dateCheckBox.getTag();

        curDate = date;
        // Choosing a date always drops the current period until one is picked again or a default
        // is applied.
        curPeriod = null;

        int i = 0;

        // Walks periods and periodCheckBoxes in step, which assumes buildPeriodRows built them
        // from the same list.
        for (int len = periods.size(); i < len; i++) {
            String period = periods.get(i);

            CheckBox cb = periodCheckBoxes.get(i);

            boolean enabled = datePicker.isTimeEnabled(date, period);
            cb.setEnabled(enabled);

            View contentLayout = (View) cb.getParent();
            contentLayout.setEnabled(enabled);
            contentLayout.setClickable(enabled);

            cb.setChecked(false);

            View tvDesc = contentLayout.findViewById(R.id.tv_desc);
            // The description line is shown only for periods that are unavailable on this date.
            tvDesc.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }

        // The tip is looked up by the date's position in dates.
        tvPayTimeTip.setText(datePicker.getTimeTips(dates.indexOf(date)));

        // Callers pass true to pre-check the picker's default period for the date;
        // buildSelectedDateAndPeriod passes false because it checks the saved period itself.
        if (useDefaultPeriod) {
            String defaultPeriod = datePicker.getDefaultTime(date);
            if (defaultPeriod != null) {
                curPeriod = defaultPeriod;
                // The default period is mapped to its checkbox by its position in periods.
                periodCheckBoxes.get(periods.indexOf(defaultPeriod)).setChecked(true);
            }
        }
    }

    private void buildPeriodRows() {
        periodCheckBoxes = new ArrayList<CheckBox>(periods.size());
        // Clears rows from an earlier show.
        llPeriodContainer.removeAllViews();

        for (String period : periods) {
            View itemLayout = View.inflate(context, R.layout.purchase_ship_period_row, null);

            ((TextView) itemLayout.findViewById(R.id.tv_title)).setText(period);

            buildPeriodCheckBox(itemLayout, period);

            llPeriodContainer.addView(itemLayout);
        }
    }

    /**
     * Enabled state is not set here; refreshPeriod or setAllDisable sets it later on each period
     * row.
     */
    private void buildPeriodCheckBox(View itemLayout, String period) {
        CheckBox cb = (CheckBox) itemLayout.findViewById(R.id.cb_check);
        periodCheckBoxes.add(cb);
        cb.setButtonDrawable(R.drawable.purchase_checkbox_bg);
        cb.setChecked(false);
        cb.setClickable(false);
        cb.setTag(period);

        // The row's listener is given the checkbox, which takes no clicks itself.
        itemLayout.setOnClickListener(new PeriodClickListener(this, cb));
    }

    @Override
    protected void confirm() {
        // The date is checked before the period, so with neither chosen only the date toast
        // appears.
        if (curDate == null) {
            PurchaseUtils.showToast("请选择日期");
            return;
        }

        if (curPeriod == null) {
            PurchaseUtils.showToast("请选择时间");
            return;
        }

        // Reached only when both a date and a period are set.
        popupWindow.dismiss();

        new Handler().post(new ConfirmDismissRunnable(this));
    }

    public final void cancel() {
        // Unlike confirm, cancel dismisses without checking the selection.
        popupWindow.dismiss();

        new Handler().post(new CancelDismissRunnable(this));
    }
}
