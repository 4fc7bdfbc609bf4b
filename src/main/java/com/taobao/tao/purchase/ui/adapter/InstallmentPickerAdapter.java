/*
 * Lists the installment options of an InstallmentComponent, and a row's checkbox is ticked when
 * that option is the selected one. Rows reuse an InstallmentItemHolder kept in the view's tag. The
 * click and checked-change listeners receive this adapter, whose public component and popupWindow
 * fields are open to them.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

import java.util.List;

import unnamed.InstallmentCheckedChangeListener;
import unnamed.InstallmentDetail;
import unnamed.InstallmentItemClickListener;

/**
 * 分期选择列表的适配器
 */
public class InstallmentPickerAdapter extends BaseAdapter {

    public Context context;
    private List<InstallmentDetail> list;
    public InstallmentComponent installmentComponent;
    public PopupWindow popupWindow;

    public InstallmentPickerAdapter(Context context, InstallmentComponent installmentComponent, PopupWindow popup) {
        this.context = context;
        this.installmentComponent = installmentComponent;
        this.popupWindow = popup;
        // The detail list is fetched from the component once, at construction.
        this.list = installmentComponent.getDetails();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InstallmentDetail getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InstallmentItemHolder holder;
        if (null == convertView) {
            holder = new InstallmentItemHolder();
            convertView = View.inflate(context, R.layout.purchase_installment_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            // The click listener is attached only when a row is first created and gets the
            // adapter, not a position.
            convertView.setOnClickListener(new InstallmentItemClickListener(this));
        } else {
            holder = (InstallmentItemHolder) convertView.getTag();
        }

        InstallmentDetail item = this.getItem(position);
        holder.title.setText(item.getText());
        CheckBox checkBox = holder.checkBox;
        // clear onchangelistener
        checkBox.setOnCheckedChangeListener(null);
        // A row is checked when its id equals the component's selected number; for example, with a
        // selected number of 6, only the detail whose id is 6 is checked.
        boolean checked = this.installmentComponent.getSelectedNum() == item.getId();
        // This runs while no listener is set, so restoring a reused row's state does not fire the
        // listener of the row's previous item.
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new InstallmentCheckedChangeListener(this, item));

        return convertView;
    }

    public static class InstallmentItemHolder {
        TextView title;
        public CheckBox checkBox;

        InstallmentItemHolder() {}
    }
}
