/*
 * Renders a table component as a vertical list of TextViews, one per row. Each row joins its cells
 * into one string and colors each cell with its own span. bindData first grows or shrinks the
 * child list to the row count, reusing existing TextViews, then rebuilds every row's text.
 * ColorSpanRange holds each span and its range until the row string is complete.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.ArrayList;
import java.util.List;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;

public class TableViewHolder extends PurchaseViewHolder {
    protected LinearLayout linearlayout;

    /**
     * One shared LayoutParams instance, full width and wrapped height, is passed to every row view
     * added.
     */
    private LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public TableViewHolder(Context context) {
        super(context);
    }

    @Override
    public View makeView() {
        View view = View.inflate(context, R.layout.purchase_table, null);
        linearlayout = (LinearLayout) view.findViewById(R.id.ll_table);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    public void bindData() {
        TableComponent tableComponent = (TableComponent) component;

        int viewsFromGroup = linearlayout.getChildCount();
        int tableSize = tableComponent.getRowCount();

        // Matches the children to the row count. For example, 2 children and 4 rows adds 2 new
        // 14dp TextViews, while 5 children and 3 rows removes the views at index 4 and then 3.
        if (viewsFromGroup < tableSize) {
            while (viewsFromGroup < tableSize) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                linearlayout.addView(textView, params);
                viewsFromGroup++;
            }
        } else if (viewsFromGroup > tableSize) {
            // Removing from the last index down keeps the indices still to be removed valid.
            for (int j = viewsFromGroup - 1; j >= tableSize; j--) {
                linearlayout.removeViewAt(j);
            }
        }
        for (int i = 0; i < tableSize; i++) {
            int line = i;
            int lineCellSize = tableComponent.getColumnCount(line);
            List<ColorSpanRange> colorSpanRanges = new ArrayList<ColorSpanRange>(lineCellSize);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < lineCellSize; j++) {
                // Each cell's span runs from its start to the end of its four trailing spaces. For
                // example, cells "A" and "BC" give "A    BC    " with spans [0,5) and [5,11).
                int start = sb.length();
                int cell = j;
                TableSlot tableCell = tableComponent.getSlot(line, cell);
                String value = tableCell.getValue();
                // A null value becomes empty, so the cell still adds its spacing and its span.
                if (value == null) {
                    value = "";
                }
                sb.append(value).append("    ");

                int end = sb.length();

                // Black unless the cell style gives a non-empty color. Color.parseColor reads that
                // color and throws IllegalArgumentException on a string it does not accept.
                int colorInt = Color.BLACK;
                TextStyle style = tableCell.getStyle();
                if (null != style) {
                    String color = style.getColor();
                    if (!TextUtils.isEmpty(color)) {
                        colorInt = Color.parseColor(color);
                    }
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
                ColorSpanRange range = new ColorSpanRange(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorSpanRanges.add(range);

            }
            // Spans are set only once the row text is final, since each recorded range indexes
            // into it.
            SpannableString string = new SpannableString(sb.toString());
            for (ColorSpanRange range : colorSpanRanges) {
                string.setSpan(range.getColorSpan(), range.getStart(), range.getEnd(), range.getFlags());
            }
            ((TextView) linearlayout.getChildAt(i)).setText(string);
        }

    }

    static class ColorSpanRange {
        private ForegroundColorSpan colorSpan;
        /** 起始的位置 */
        private int start;
        /** 结束的位置 */
        private int end;
        /** flag : 首尾允许生效的规则 */
        private int flags;

        public ColorSpanRange(ForegroundColorSpan colorSpan, int start, int end, int flags) {
            this.colorSpan = colorSpan;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }

        public ForegroundColorSpan getColorSpan() {
            return colorSpan;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getFlags() {
            return flags;
        }
    }
}
