/*
 * Renders a TableComponent as a vertical stack of TextViews, one per table row, each showing all
 * of that row's cells joined into a single colored string. bindData first grows or shrinks the
 * child list to match the row count, reusing existing TextViews. It then builds each row's text
 * and applies one foreground color span per cell. SpanWrapper holds a span together with its range
 * and flags until the full string exists and a SpannableString can be made from it.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的表格ViewHolder
 */
public class TableViewHolder extends PurchaseViewHolder {

    protected LinearLayout tableLayout;
    /**
     * A single LayoutParams instance shared by every row added to the table: full width, with
     * height fitting the text.
     */
    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public TableViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar2.setFlag(dex2jar2.isFlagged() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_holder_table, null);
        tableLayout = (LinearLayout) view.findViewById(R.id.ll_table);
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar2.setFlag(dex2jar2.isFlagged() ? 1 : 0);
        TableComponent component = (TableComponent) this.component;
        int currentRows = tableLayout.getChildCount();
        int totalRows = component.getRowCount();
        // Only the difference is changed, so existing TextViews are reused across binds: missing
        // rows are appended with 14dip text, and extra rows are removed from the end.
        if (currentRows < totalRows) {
            for (int i = currentRows; i < totalRows; i++) {
                TextView row = new TextView(context);
                row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tableLayout.addView(row, rowParams);
            }
        } else if (currentRows > totalRows){
            // Removal walks from the last index down, so the lower indexes stay valid while
            // children are removed.
            for (int i = currentRows - 1; i >= totalRows; i--) {
                tableLayout.removeViewAt(i);
            }
        }

        for (int i = 0; i < totalRows; i++) {

            int currentCols = component.getColumnCount(i);
            // Span ranges are collected first because the SpannableString can only be created once
            // the whole row text is known.
            List<SpanWrapper> spanWrappers = new ArrayList<>(currentCols);
            StringBuilder contentBuilder = new StringBuilder();
            for (int j = 0; j < currentCols; j++) {
                // Each cell's span starts where the builder currently ends and covers the value
                // plus its four trailing spaces; for cells "a" and "bc", the spans are 0 to 5 and
                // 5 to 11.
                int spanStart = contentBuilder.length();
                TableSlot slot = component.getSlot(i, j);
                String value = slot.getValue();
                // A null value becomes empty, so the cell still contributes its four spaces and a
                // span.
                if (value == null) {
                    value = "";
                }
                contentBuilder.append(value).append("    ");
                int spanEnd = contentBuilder.length();
                // Cells default to black, and a non-empty style color overrides that; a string
                // that Color.parseColor cannot read makes it throw IllegalArgumentException.
                int spanColor = Color.BLACK;
                TextStyle textStyle = slot.getStyle();
                if (textStyle != null) {
                    String colorString = textStyle.getColor();
                    if (!TextUtils.isEmpty(colorString)) {
                        spanColor = Color.parseColor(colorString);
                    }
                }
                SpanWrapper spanWrapper = new SpanWrapper(new ForegroundColorSpan(spanColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanWrappers.add(spanWrapper);
            }

            String content = contentBuilder.toString();
            SpannableString spannableString = new SpannableString(content);
            for (SpanWrapper wrapper : spanWrappers) {
                spannableString.setSpan(wrapper.getSpan(), wrapper.getStart(), wrapper.getEnd(), wrapper.getFlags());
            }
            // Child i is cast to TextView, matching the rows added in the resize step.
            TextView tableRow = (TextView) tableLayout.getChildAt(i);
            tableRow.setText(spannableString);
        }
    }

    /**
     * Holder for one cell's color span, start, end and flags, collected while the row text is
     * still being built.
     */
    static class SpanWrapper {
        private ForegroundColorSpan span;
        private int start;
        private int end;
        private int flags;

        public SpanWrapper(ForegroundColorSpan span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }

        public ForegroundColorSpan getSpan() {
            return span;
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
