/*
 * Binds one size entry to a title view, showing the name followed by a smaller, differently
 * colored unit, and to a value view. When the row is selectable, tapping the value opens a popup
 * list of integers from the entry's e to its d. Picking one writes it into the current copy's f
 * and recolors the value. updateTextColor keeps the shared BitSet in step: the row's bit is set
 * when the current value differs from the original and cleared when they match. onClick and
 * onItemClick read the fields set in bind, so bind must run first.
 */
package com.taobao.android.detail.view.widget.size.size;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize;
import com.taobao.cun.bundle.detail.R;

import java.util.BitSet;

public class RoleSizeRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                                                                                    AdapterView.OnItemClickListener {
    public TextView          titleView;
    public TextView          valueView;
    private RoleSize.SizeDo  originalSize;
    /**
     * The editable copy; the dropdown writes the picked value into its f field.
     */
    private RoleSize.SizeDo  currentSize;
    /**
     * Shared with the adapter and every other holder; this holder touches only the bit at its own
     * position.
     */
    private BitSet           selectionBits;
    private int              position;
    private boolean          selectable;

    private Context          context;
    /**
     * Created on the first click and reused by later clicks on this holder.
     */
    public PopupWindow       popupWindow;
    private ListView         dropDownList;
    private RoleSizeDropDownAdapter dropDownAdapter;

    public RoleSizeRecyclerViewHolder(View itemView, Context mContext) {
        super(itemView);
        this.context = mContext;
        titleView = (TextView) itemView.findViewById(R.id.tv_listitem_my_size_chart_title);
        valueView = (TextView) itemView.findViewById(R.id.tv_listitem_my_size_chart_val);
    }

    /**
     *
     * @param original
     *            原始数据
     * @param current
     *            用户选择后的数据
     * @param selectable
     *            当前数据是否可以修改
     * @param position
     *            在列表中的位置
     * @param selectionBits
     *            与原始数据不同的项目集合
     */
    public void bind(RoleSize.SizeDo original, RoleSize.SizeDo current, boolean selectable, int position,
                     BitSet selectionBits) {
        this.currentSize = current;
        this.originalSize = original;
        this.selectionBits = selectionBits;
        this.position = position;
        this.selectable = selectable;

        // A selectable row shows the edited copy; otherwise it shows the untouched original.
        RoleSize.SizeDo target = selectable ? current : original;

        String value = target.f == null ? "" : target.f;
        valueView.setText(value);

        String unit = target.g == null ? "" : target.g;
        String sizeName = target.b == null ? "" : target.b;

        // The two spans cover index sizeName.length() to the end, which is only the unit part; an
        // empty unit gives an empty range and no visible styling.
        SpannableString nameString = new SpannableString(sizeName + unit);
        nameString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.detail_6)),
            sizeName.length(), nameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the size 10dp rather than 10 pixels.
        nameString.setSpan(new AbsoluteSizeSpan(10, true), sizeName.length(), nameString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(nameString);
        // The listener is always attached, but setEnabled(false) keeps non-selectable rows from
        // reacting to taps.
        valueView.setOnClickListener(this);
        valueView.setEnabled(selectable);
        // Runs on every bind, so the bit follows whatever position a recycled holder is bound to.
        updateTextColor();
    }

    // 创建dropDown功能
    private void initDropDown(RoleSize.SizeDo data){
        // Later clicks reuse the popup and list but attach a fresh adapter, since the entry's
        // range may differ after rebinding.
        if (popupWindow == null){
            View parent = View.inflate(context, R.layout.detail_include_my_size_chart_dropdown, null);
            // The 55dp width is only a start; onClick sets the popup width to the tapped view's
            // width before showing it.
            popupWindow = new PopupWindow(parent, CommonUtils.dpToPixels(55), CommonUtils.dpToPixels(204));
            // Setting a background along with outside-touchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            dropDownList = (ListView) parent.findViewById(R.id.detail_my_size_chart_dropdown);
            dropDownList.setOnItemClickListener(this);
        }
        // The entry's d is the range maximum and e the minimum, so the list shows values e through
        // d.
        dropDownAdapter = new RoleSizeDropDownAdapter(context, data.d, data.e);
        dropDownList.setAdapter(dropDownAdapter);
    }

    @Override
    public void onClick(View varView) {
        if (currentSize != null){
            initDropDown(currentSize);

            // 设置弹出dropdowns的宽度
            int width = varView.getWidth();
            int index = 0;
            if (! TextUtils.isEmpty(currentSize.f)){
                try{
                    // 列表中的位置 = 当前值 - 最小值
                    index = Integer.parseInt(currentSize.f) - currentSize.e;
                }catch (Exception e){

                }
            }
            // An empty or unparseable value, or one at or below the minimum, falls back to the
            // middle: e 150 and d 200 give index 25.
            if (index <= 0){
                index = (currentSize.d - currentSize.e)/2;
            }
            // A value above d yields an index past the end, so the list keeps its default scroll
            // position.
            if (index >= 0 && index < dropDownAdapter.getCount()){
                dropDownList.setSelection(index);
            }
            popupWindow.setWidth(width);
            popupWindow.showAsDropDown(valueView, 0, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (currentSize != null){
            // The inverse of the index mapping: position 20 with e 150 writes "170".
            String value = String.valueOf(currentSize.e + position);
            // Changes the shared copy object, so the adapter's getSizeCopies list reflects the
            // pick.
            currentSize.f = value;
            valueView.setText(value);
            updateTextColor();
            popupWindow.dismiss();
        }
    }

    /**
     * Non-selectable rows take the bold color and leave the bit alone.
     */
    private void updateTextColor() {
        int color = 0;
        if (!selectable) {
            color = context.getResources().getColor(R.color.detail_text_bold);
        } else if (originalSize.f != null && originalSize.f.equalsIgnoreCase(currentSize.f)) {
            color = context.getResources().getColor(R.color.detail_4a90e2);
            selectionBits.clear(position);
        } else {
            selectionBits.set(position);
            color = context.getResources().getColor(R.color.detail_theme_color);
        }
        valueView.setTextColor(color);
    }
}
