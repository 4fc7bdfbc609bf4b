/*
 * Renders one row per order installment picker: a shop icon and title, order pay and fee texts,
 * and a stack of option views, each with a checkbox. The selected list is the only state. Option
 * taps write into it and notify the DataChangeListener, and binding reads it back into check
 * states and prices. Each position is its own view type, so bindItemView builds a new row and
 * bindChecks refreshes a recycled one.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentOption;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentPickerComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per order installment picker, each with one checkbox per installment option.
 * selected holds, per picker position, the getNum() value of the chosen option, or 0 when none is
 * chosen.
 */
public class InstallmentPickerAdapter extends BaseAdapter {

    /**
     * Notified after every option tap; may stay null.
     */
    private DataChangeListener listener;

    private Context context;

    private List<InstallmentPickerComponent.OrderInstallmentPicker> pickers;

    private List<Integer> selected;

    /**
     * component must be non-null. selected needs an entry for every picker position, because
     * binding reads selected.get(position) for each row.
     */
    public InstallmentPickerAdapter(Context context, InstallmentPickerComponent component) {
        this.context = context;

        this.pickers = component.getOrderPickers();
        this.selected = component.getSelectedNums();
    }


    /**
     * Returns the same list the taps write into, so a caller can read the current choice for each
     * picker from it.
     */
    public List<Integer> getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return pickers != null ? pickers.size() : 0;
    }

    public InstallmentPickerComponent.OrderInstallmentPicker getPicker(int position) {
        return pickers != null ? pickers.get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getPicker(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With one view type per position, any convertView handed back for a position was built for
     * that same picker. Its option rows and checkboxes therefore already match and are not
     * rebuilt.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This must exceed the largest value getItemViewType returns. With one type per picker, that
     * is the picker count, or one when there are no pickers.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    @Override
    public View getView(final int position,
                        View convertView,
                        ViewGroup parent) {

        InstallmentViewHolder holder;

        // New row: the option views are inflated, and their checkboxes are collected into the
        // holder in option order.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installment_item, null);

            ArrayList<CheckBox> checkBoxes = new ArrayList<>();

            holder = new InstallmentViewHolder();

            holder.checkBoxes = checkBoxes;

            bindItemView(position, convertView, checkBoxes, holder);

            convertView.setTag(holder);

        } else {
            // Recycled row of the same picker: only the check states and prices change.
            holder = (InstallmentViewHolder) convertView.getTag();

            bindChecks(position, holder);
        }

        return convertView;
    }

    private void bindChecks(int position, InstallmentViewHolder holder) {

        InstallmentPickerComponent.OrderInstallmentPicker picker = getPicker(position);

        List<InstallmentOption> options = picker.getOptions();

        // The loop runs over the checkboxes built for this row. Index i lines up with
        // options.get(i) because addOptionView appended them in option order.
        int size = holder.checkBoxes.size();

        for (int i = 0; i < size; i++) {

            CheckBox checkBox = holder.checkBoxes.get(i);

            // For example, when this picker's selected value is 6, only the option whose getNum()
            // is 6 is checked.
            checkBox.setChecked(options.get(i).getNum() == selected.get(position).intValue());
        }

        bindPrices(position, picker, holder);
    }

    private void bindItemView(final int position,
                              View view,
                              ArrayList<CheckBox> checkBoxes,
                              InstallmentViewHolder holder) {

        InstallmentPickerComponent.OrderInstallmentPicker picker = getPicker(position);

        AliImageView iconView = (AliImageView) view.findViewById(R.id.iv_shop_icon);

        String iconUrl = picker.getIcon();

        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(iconUrl, iconView);
        }

        TextView title = (TextView) view.findViewById(R.id.tv_shop_name);
        title.setText(picker.getTitle());

        TextView orderPay = (TextView) view.findViewById(R.id.tv_order_pay);
        TextView poundage = (TextView) view.findViewById(R.id.tv_poundage);

        // These fields must be set before bindPrices runs, because bindPrices writes into them.
        holder.orderPay = orderPay;
        holder.poundage = poundage;
        bindPrices(position, picker, holder);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_container);

        List<InstallmentOption> options = picker.getOptions();

        int size = options.size();

        for (InstallmentOption option : options) {
            // isLast is evaluated before addOptionView appends, so checkBoxes.size() equals the
            // current option's index. With 3 options the sizes seen are 0, 1 and 2, and only the
            // third, where 2 equals size - 1, hides its separator.
            addOptionView(position, checkBoxes, option, ll, size - 1 == checkBoxes.size());
        }

        View line = view.findViewById(R.id.ll_line);

        // The row separator is hidden when there is only one picker.
        if (getCount() == 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nothing selected (0), both texts fall back to picker.getCurrencySymbol() followed by "0.00". Otherwise
     * the order pay text is getCurrencySymbol() plus getOrderPay(). The fee text comes from the option returned by
     * getOption(selectedValue), or uses the same fallback when that is null.
     */
    private void bindPrices(int position, InstallmentPickerComponent.OrderInstallmentPicker picker, InstallmentViewHolder holder) {
        int selectedValue = selected.get(position);

        String defaultPrice = picker.getCurrencySymbol() + "0.00";

        String prices = selectedValue != 0 ?
                picker.getCurrencySymbol() + picker.getOrderPay() : defaultPrice;

        holder.orderPay.setText(prices);

        InstallmentOption option = picker.getOption(selectedValue);

        String poundage = option != null ?
                option.getCurrencySymbol() + option.getPoundage() : defaultPrice;

        holder.poundage.setText(poundage);
    }


    /**
     * index is the picker position, captured so that the click writes into that picker's slot of
     * selected.
     */
    private void addOptionView(final int index,
                               final ArrayList<CheckBox> checkBoxes,
                               final InstallmentOption option,
                               LinearLayout ll,
                               boolean isLast) {
        View view = View.inflate(context, R.layout.purchase_panel_installment_container_item, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        View line = view.findViewById(R.id.v_line);

        if (isLast) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        String tipText = option.getTip();

        if (!TextUtils.isEmpty(tipText)) {
            tip.setText(tipText);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }

        title.setText(option.getTitle());
        subtitle.setText(option.getSubtitle());
        // The initial check state follows the same rule as bindChecks.
        checkBox.setChecked(option.getNum() == selected.get(index).intValue());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current value is read at click time, not at bind time, so earlier taps are
                // seen. For example, with s at 0, tapping num 6 sets 6; tapping 6 again sets 0;
                // tapping 12 while 6 is chosen sets 12.
                int s = selected.get(index);

                int value = option.getNum();
                // tapping the selected option again clears the selection
                selected.set(index, s == value ? 0 : value);

                // This method does not touch the checkboxes; they show the new value only after
                // getView binds the row again.
                if (listener != null) {
                    listener.onDataChanged();
                }
            }
        });

        checkBoxes.add(checkBox);

        ll.addView(view);
    }

    public void setDataChangeListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * checkBoxes mirrors the picker's options in order, and bindItemView fills orderPay and
     * poundage.
     */
    static class InstallmentViewHolder {
        public ArrayList<CheckBox> checkBoxes;
        public TextView orderPay;
        public TextView poundage;
    }
}
