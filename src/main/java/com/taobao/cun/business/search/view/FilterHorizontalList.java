/*
 * Shows a list of Data items as one horizontally scrolling row of FilterCheckBox items. setData
 * rebuilds the row from scratch. Each box's check listener refreshes its look, enforces single
 * selection when enabled, and forwards the change to the registered OnItemCheckListener. maxLine
 * is read only while building, so it must be set before setData to take effect. singleSelect is
 * read at check time, so it applies whenever it is set.
 */
package com.taobao.cun.business.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.taobao.cun.business.search.R;
import com.taobao.cun.ui.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterHorizontalList extends HorizontalScrollView {

    private List<Data> data;
    private OnItemCheckListener onItemCheckListener;
    private int maxLine = 2;
    private boolean singleSelect = false;
    /**
     * Holds the boxes in data order; each build clears and refills it, and getCheckBoxes returns
     * this same list.
     */
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();

    public FilterHorizontalList(Context context) {
        super(context);
    }

    public FilterHorizontalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterHorizontalList(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public List<CheckBox> getCheckBoxes() {
        return checkBoxes;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setData(List<Data> data) {
        this.data = data;
        buildItems();
    }

    private void buildItems() {
        // Clears the old views and boxes first, so a null or empty list leaves an empty row rather
        // than stale items.
        removeAllViews();
        checkBoxes.clear();
        if (data == null || data.size() == 0) {
            return;
        }

        final  LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes a single child, so all boxes go into this one horizontal
        // layout.
        addView(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (final Data item : data) {
            // The cast needs the root of ui_filter_category_item to be a FilterCheckBox.
            final FilterCheckBox b = (FilterCheckBox) LayoutInflater.from(getContext()).inflate(R.layout.ui_filter_category_item, null);
            b.setMaxLines(maxLine);
            b.setText(item.text);
            // The initial state is set before the listener is attached below, so building fires no
            // callbacks.
            b.setChecked(item.checked);
            b.updateUI(item.checked);

            // three items per screen width, with four margins around them
            int itemMargin = (int) getResources().getDimension(R.dimen.sub_filter_margin_right);
            // Example: a 1080-pixel screen and a 20-pixel margin give (1080 - 80) / 3 = 333 pixels
            // per item.
            int itemWidth = (UIHelper.getScreenWidth(getContext()) - itemMargin * 4) / 3 ;
            int itemHeight = (int) getResources().getDimension(R.dimen.sub_filter_height);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            lp.rightMargin = itemMargin;
            layout.addView(b, lp);

            b.setTag(item.tag);
            checkBoxes.add(b);
            b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton,
                                             boolean checked) {
                    FilterCheckBox checkBox = (FilterCheckBox) compoundButton;
                    checkBox.updateUI(checked);

                    // Unchecking the others re-enters this listener for each box that was checked,
                    // so the outside listener hears those false changes before this box's true
                    // one.
                    if (singleSelect && checked) {
                        for (CheckBox box : checkBoxes) {
                            if (box != compoundButton) {
                                box.setChecked(false);
                            }
                        }
                    }

                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemChecked((FilterCheckBox) compoundButton, item, checked);
                    }
                }
            });
        }
    }

    /**
     * Each box that was checked fires its listener with false, so OnItemCheckListener hears every
     * reset.
     */
    public void resetCheckBox() {
        for (CheckBox box : checkBoxes) {
            box.setChecked(false);
        }
    }

    public interface OnItemCheckListener {
        public void onItemChecked(FilterCheckBox checkBox, FilterHorizontalList.Data item, boolean checked);
    }

    public static class Data {
        public boolean checked;
        public String text;
        public Object tag;
    }
}
