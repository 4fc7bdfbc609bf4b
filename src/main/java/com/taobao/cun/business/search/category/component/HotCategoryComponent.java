/*
 * Lays out one row of up to three hot-category cells and turns a tap into a category search.
 * getView reuses or inflates the row through Holder, then calls bindItem once per cell with that
 * cell's overall position, rowIndex times three plus its column. The position picks a background
 * and a text colour from two nine-entry tables. A tapped cell traces the click, with or without
 * the parent category, and then posts a PerformSearch for its node on the default EventBus.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.business.search.model.CategoryNode;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * 热门类目
 */
public class HotCategoryComponent implements IComponent {
    /**
     * Zero-based row number; rowIndex 2 gives the cells overall positions 6, 7 and 8.
     */
    public int rowIndex;
    public CategoryNode leftNode;
    public CategoryNode midNode;
    public CategoryNode rightNode;
    public String parentCategory;

    public HotCategoryComponent(int rowIndex, CategoryNode leftNode, CategoryNode midNode, CategoryNode rightNode, String parentCategory) {
        this.rowIndex = rowIndex;
        this.leftNode = leftNode;
        this.midNode = midNode;
        this.rightNode = rightNode;
        this.parentCategory = parentCategory;
    }

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Holder holder;
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            holder = new Holder(context);
            convertView = holder.view;
        }
        int startIndex = rowIndex * 3;
        Holder.bindItem(holder.leftView, leftNode, startIndex, parentCategory);
        Holder.bindItem(holder.midView, midNode, startIndex + 1, parentCategory);
        Holder.bindItem(holder.rightView, rightNode, startIndex + 2, parentCategory);

        return convertView;
    }

    static class Holder {
        View view;
        TextView leftView, midView, rightView;

        Holder(Context context) {
            view = View.inflate(context, R.layout.category_component_hot_category, null);
            view.setTag(this);
            leftView = (TextView) view.findViewById(R.id.ct_search_left);
            midView = (TextView) view.findViewById(R.id.ct_search_mid);
            rightView = (TextView) view.findViewById(R.id.ct_search_right);
        }

        /**
         * 绑定数据
         * @param view 与node对应的TextView
         * @param node 当前item对应的节点是
         * @param index item在整体中的索引
         * @param parentCategory 一级目录
         */
        static void bindItem(TextView view, final CategoryNode node, final int index, final String parentCategory) {
            // A missing node hides the cell with INVISIBLE rather than removing it, so a short
            // last row keeps the remaining cells in their columns.
            if (node == null) {
                view.setVisibility(View.INVISIBLE);
            } else {
                String label = formatLabel(node.name);
                view.setText(label);
                view.setVisibility(View.VISIBLE);
                view.setBackgroundResource(getBackgroundRes(index));
                view.setTextColor(getTextColor(view.getResources(), index));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dex2jar3.b(dex2jar3.a() ? 1 : 0);
                        // With no parent category the click is traced by node value alone;
                        // otherwise it is traced as parent, a plus sign, then value, so parent A
                        // and value b give A+b.
                        if(StringUtil.isEmpty(parentCategory)) {
                            SearchUtUtil.traceHotCategoryClick(node.value);
                        } else {
                            SearchUtUtil.traceParentHotCategoryClick(parentCategory + "+" + node.value);
                        }
                        EventBus.getDefault().post(new PerformSearch(node));
                    }
                });
            }
        }

        /**
         * Labels of four to six characters are split over two lines at min(length/2, 3): ABCD
         * becomes AB and CD, ABCDE becomes AB and CDE, ABCDEF becomes ABC and DEF. Shorter or
         * longer labels come back unchanged, and null or empty becomes an empty string.
         */
        static String formatLabel(String label) {
            if (StringUtil.isEmpty(label)) {
                label = "";
            } else if (label.length() > 3 && label.length() <= 6) {
                int spaceIndex = Math.min(label.length() >> 1, 3);
                label = label.substring(0,spaceIndex) + "\n" + label.substring(spaceIndex, label.length());
            }

            return label;
        }
        /**
         * 背景 颜色
         */
        final static int[] backgroundResIds = {
                R.drawable.hot_category_bg0, R.drawable.hot_category_bg1, R.drawable.hot_category_bg2,
                R.drawable.hot_category_bg3, R.drawable.hot_category_bg0, R.drawable.hot_category_bg1,
                R.drawable.hot_category_bg0, R.drawable.hot_category_bg2, R.drawable.hot_category_bg0};
        final static int[] textColorResIds = {
                R.color.hot_category_text_0, R.color.hot_category_text_1, R.color.hot_category_text_2,
                R.color.hot_category_text_3, R.color.hot_category_text_0, R.color.hot_category_text_1,
                R.color.hot_category_text_0, R.color.hot_category_text_2, R.color.hot_category_text_0};

        /**
         * The index wraps by the table length of nine, so position 9 reuses entry 0 and the colour
         * pattern repeats every three rows.
         */
        static int getBackgroundRes(int index) {
            return backgroundResIds[index % backgroundResIds.length];
        }

        /**
         * Uses the same index as getBackgroundRes, so each cell's text colour stays paired with
         * its background as long as both tables keep the same length.
         */
        static int getTextColor(Resources res, int index) {
            return res.getColor(textColorResIds[index % textColorResIds.length]);
        }
    }
}
