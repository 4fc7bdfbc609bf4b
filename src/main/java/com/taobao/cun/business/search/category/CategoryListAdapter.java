/*
 * Adapter for the tab list, whose names come from CategoryModel.tabNames or from a fixed subset
 * passed to the constructor. In subset mode indexMap translates a row position into its index in
 * tabNames, and each refresh forces the model's selection to the first given name. A row click
 * writes the chosen index back to the model, and each row's background marks the selected row and
 * its two neighbours.
 */
package com.taobao.cun.business.search.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.model.CategoryModel;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 分类表Adapter
 *
 */
public class CategoryListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private String[] categoryNames;
    private int[] indexMap;

    /**
     * All-tabs mode: categoryNames stays null and indexMap is never built.
     */
    public CategoryListAdapter(Context context) {
        this.context = context;
        refreshItems();
    }

    /**
     * Subset mode; categoryNames must hold at least one name, because refreshItems reads
     * indexMap[0].
     */
    public CategoryListAdapter(Context context, String ...categoryNames) {
        this.context = context;
        this.categoryNames = categoryNames;
        refreshItems();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) View.inflate(context, R.layout.item_category_summary, null);
        } else {
            textView = (TextView) convertView;
        }

        // The position is stored as the tag on every bind, because recycled views move between
        // rows and one listener serves all of them.
        textView.setTag(position);
        textView.setText(StringUtil.emptyIfBlank(items.get(position)));

        textView.setOnClickListener(itemClickListener);
        int selectedIndex = CategoryModel.getInstance().selectedIndex;
        // Neighbours get their own edge backgrounds: with tab 3 selected, row 4 gets the bottom
        // background, row 2 the top one, and the rest the normal one.
        if (selectedIndex == position) {
            textView.setBackgroundResource(R.drawable.category_summary_selected);
        } else if (selectedIndex + 1 == position) {
            textView.setBackgroundResource(R.drawable.category_summary_bottom_bg);
        } else if (selectedIndex - 1 == position){
            textView.setBackgroundResource(R.drawable.category_summary_top_bg);
        } else {
            textView.setBackgroundResource(R.drawable.category_summary_normal_bg);
        }

        textView.setTextColor(context.getResources().getColor(selectedIndex == position ? R.color.ct_orange : R.color.ct_deep_gray));
        return textView;
    }

    @Override
    public void notifyDataSetChanged() {
        refreshItems();
        super.notifyDataSetChanged();
    }

    private void refreshItems() {
        if (categoryNames == null) {
            // Copied, so later changes to tabNames show only after the next refresh.
            items = new ArrayList<String>(CategoryModel.getInstance().tabNames);
        } else {
            items = new ArrayList<String>(Arrays.asList(categoryNames));
            indexMap = new int[items.size()];
            for (int i = 0; i < items.size(); ++i) {
                // A name missing from tabNames maps to -1, and if that is the first name,
                // selectedIndex becomes -1 and the engine returns an empty content list.
                indexMap[i] = CategoryModel.getInstance().tabNames.indexOf(categoryNames[i]);
            }
            // This runs on every notifyDataSetChanged, so in subset mode each refresh resets the
            // selection to the first given name.
            CategoryModel.getInstance().selectedIndex = indexMap[0];
        }
    }

    // 分类Item点击监听
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only views tagged by getView carry an Integer position; any other tag is ignored.
            if (v.getTag() instanceof Integer) {
                int position = ((Integer) v.getTag()).intValue();
                if (categoryNames != null) {
                    position = indexMap[position];
                }
                // In subset mode the row position has already been turned into its tabNames index,
                // so the model always gets a tabNames index.
                CategoryModel.getInstance().setSelectedIndex(position);
            }
        }
    };
}
