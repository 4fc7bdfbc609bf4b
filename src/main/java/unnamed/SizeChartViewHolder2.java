/*
 * Holds one size cell: a title with a small colored suffix, and a value that, when editable, opens
 * a dropdown whose row n stands for minValue + n. bind stores the reference entry, the edited
 * entry and the adapter's shared BitSet. Clicking the value builds or reuses the popup and
 * preselects a row; picking a row writes that number into the edited entry. After each bind or
 * pick, the value's color and this row's bit show whether it matches the reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.network.tbsize.RoleSize;

import java.util.BitSet;
import com.taobao.cun.bundle.detail.R;

public class SizeChartViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener{
    
    private Context context;
    
    public TextView titleView;
    public TextView valueView;
    
    private RoleSize.SizeDo mySize;
    private RoleSize.SizeDo referenceSize;
    private boolean editable;
    
    private ListView dropdownList;
    
    private SizeDropdownAdapter dropdownAdapter;
    
    private int position;
    
    private BitSet dirtyFlags;
    
    public PopupWindow popup;
    
    public SizeChartViewHolder2(View itemView, Context context) {
        super(itemView);
        this.context = context;
        this.titleView = (TextView) itemView.findViewById(R.id.tv_listitem_my_size_chart_title);
        this.valueView = (TextView) itemView.findViewById(R.id.tv_listitem_my_size_chart_val);
        
    }
    
    public void bind(RoleSize.SizeDo referenceSize, RoleSize.SizeDo mySize, boolean editable, int position, BitSet dirtyFlags){
        this.mySize = mySize;
        this.referenceSize = referenceSize;
        this.dirtyFlags = dirtyFlags;
        this.position = position;
        this.editable = editable;
        
        // Editable mode shows the copy being edited; otherwise it shows the reference entry.
        RoleSize.SizeDo sizeDo = editable ? this.mySize : this.referenceSize;
        String val = sizeDo.value == null ? "" : sizeDo.value;
        this.valueView.setText(val);
        
        String text = sizeDo.suffix == null ? "" : sizeDo.suffix;
        String title = sizeDo.title == null ? "" : sizeDo.title;
        title += text;
        SpannableString spans = new SpannableString(title);
        // Both spans cover only the trailing suffix. Title "Chest" with suffix "cm" styles indices
        // 5 to 7, and an empty suffix gives an empty range.
        spans.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.detail_6)), title.length() - text.length(),
                spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size 10 is in dip, because the second argument is true.
        spans.setSpan(new AbsoluteSizeSpan(10, true), title.length() - text.length(),
                spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.titleView.setText(spans);
        
        // The listener is set even when the cell is not editable; a disabled view delivers no
        // clicks.
        this.valueView.setOnClickListener(this);
        
        this.valueView.setEnabled(editable);
        this.updateValueColor();
    }
    
    /**
     * The popup is built only once per holder. The dropdown range comes from the size passed in
     * and is refreshed on every open.
     */
    private void initPopup(RoleSize.SizeDo mySize){
        if(this.popup == null){
            View view = View.inflate(context, com.taobao.cun.bundle.cart.R.layout.detail_include_my_size_chart_dropdown, null);
            this.popup = new PopupWindow(view, DensityUtils.dpToPx(55), DensityUtils.dpToPx(204));
            // The background and outside-touchable setting let a touch outside the popup dismiss
            // it. The 55dp width is replaced by the value view's width each time it opens.
            this.popup.setBackgroundDrawable(new BitmapDrawable());
            this.popup.setOutsideTouchable(true);
            this.popup.setFocusable(true);
            
            this.dropdownList = (ListView) view.findViewById(R.id.detail_my_size_chart_dropdown);
            this.dropdownList.setOnItemClickListener(this);
        }
        this.dropdownAdapter = new SizeDropdownAdapter(context, mySize.maxValue, mySize.minValue);
        this.dropdownList.setAdapter(dropdownAdapter);
    }

    @Override
    public void onClick(View v) {
        if(this.mySize != null){
            this.initPopup(this.mySize);
            
            int width = v.getWidth();
            int sel = 0;
            if (!TextUtils.isEmpty(this.mySize.value)) {
                try {
                    // Example: value "42" with minValue 30 gives row 12; a value that is not a
                    // number leaves 0.
                    sel = Integer.parseInt(this.mySize.value) - this.mySize.minValue;
                } catch (Exception e) {
                    
                }
            }
            // without a usable value, preselect the middle of the range
            if(sel <= 0){
                sel = ((this.mySize.maxValue - this.mySize.minValue) / 2);
            }
            
            // A row outside the adapter's count is not selected, and the list keeps its current
            // position.
            if(sel >= 0 && sel < dropdownAdapter.getCount()) {
                this.dropdownList.setSelection(sel);
            }

            this.popup.setWidth(width);
            this.popup.showAsDropDown(this.valueView, 0, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(this.mySize != null){
            // Reverses the offset used in onClick: row 3 with minValue 30 stores "33".
            String sel = String.valueOf(this.mySize.minValue + position);
            this.mySize.value = sel;
            this.valueView.setText(sel);
            this.updateValueColor();
            
            this.popup.dismiss();
        }
    }
    
    private void updateValueColor(){
        int color;
        // Read-only rows get one fixed color and leave the BitSet untouched.
        if(!editable){
            color = context.getResources().getColor(R.color.detail_text_bold);
        } else {
            // flag rows whose edited value differs from the reference value
            if(this.referenceSize.value != null && this.referenceSize.value.equalsIgnoreCase(this.mySize.value)){
                // The comparison ignores case, and a null reference value always counts as
                // differing.
                color = context.getResources().getColor(R.color.detail_4a90e2);
                dirtyFlags.clear(position);
            } else {
                dirtyFlags.set(position);
                color = context.getResources().getColor(R.color.detail_theme_color);
            }
        }
        
        this.valueView.setTextColor(color);
    }
    
    
}
