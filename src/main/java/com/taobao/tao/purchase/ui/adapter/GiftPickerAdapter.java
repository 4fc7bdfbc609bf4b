/*
 * Lists ActivityGift entries; each row shows a picture, title, quantity, an availability label and
 * a checkbox. A row is inflated once and then reused through the GiftItemHolder kept in its tag.
 * Click and checked-change handling goes to listener objects that receive this adapter, which is
 * why the context and list fields are public.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;

import java.util.List;

import unnamed.GiftCheckedChangeListener;
import unnamed.GiftItemClickListener;

/**
 * 赠品选择列表的适配器
 */
public class GiftPickerAdapter extends BaseAdapter {
    public Context context;
    public List<ActivityGift> list;

    public GiftPickerAdapter(Context context, List<ActivityGift> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size is the row count.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(this.context, R.layout.purchase_gift_item, null);
            GiftItemHolder holder = new GiftItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
            convertView.setTag(holder);
            // The click listener is attached only when a row is first created, and it is given the
            // holder rather than a position.
            convertView.setOnClickListener(new GiftItemClickListener(this, holder));
        }
        ActivityGift item = this.list.get(position);
        GiftItemHolder holder = (GiftItemHolder) convertView.getTag();
        // The icon's layout params supply the target width and height for the image load.
        ImageLoaderWrapper.loadImage(item.getPic(), holder.icon.getLayoutParams().width,
                holder.icon.getLayoutParams().height, holder.icon);
        holder.title.setText(item.getTitle());
        holder.quantity.setText("x" + item.getQuantity());
        boolean status = item.isAvailable();
        // Unavailable gifts read 已领完 and hide their checkbox with INVISIBLE, which keeps its space
        // so row layouts stay aligned.
        String subtitle = status ? "赠品" : "已领完";
        holder.subtitle.setText(subtitle);
        if (status) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        // clear onchangelistener
        holder.checkBox.setOnCheckedChangeListener(null);
        // Because the listener was detached just above, setting a reused row's checkbox to this
        // item's state does not fire the listener left over from the row's previous item.
        holder.checkBox.setChecked(item.isSelected());
        // A fresh listener on every bind ties the checkbox to the item now shown in the row.
        holder.checkBox.setOnCheckedChangeListener(new GiftCheckedChangeListener(this, item));

        return convertView;
    }

    /**
     * Caches a row's child views; checkBox is public so code outside the adapter can reach it.
     */
    public static class GiftItemHolder {
        ImageView icon;
        TextView title;
        TextView subtitle;
        TextView quantity;
        public CheckBox checkBox;

        GiftItemHolder() {}
    }
}
