/*
 * Lists an order's extra pay info as label and value rows, each optionally highlighted and
 * optionally with a button that copies the value to the clipboard. createView inflates the empty
 * root and reads the two text colours once; accepts clears the root and inflates one row for each
 * usable entry of every OrderInfoComponent in the cell. Rows are rebuilt from scratch on each
 * bind, so nothing from a previous cell remains.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.biz.OrderInfoComponent;

import java.util.List;

public class OrderInfoHolder extends AbsHolder<OrderCell> {

    /**
     * Both colours are read in createView, so accepts depends on createView having run before it.
     */
    private int highlightColor;
    private int headColor;

    public OrderInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {

        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo, parent, false);
        highlightColor = getContext().getResources().getColor(R.color.order_detail_highlight_text_color);
        headColor = getContext().getResources().getColor(R.color.order_detail_head_text_color);
        return rootView;
    }

    @Override
    protected boolean accepts(OrderCell cell) {
        ((ViewGroup) view).removeAllViews();
        // The root is already cleared at this point, so a cell without a component list shows
        // nothing.
        if(cell.getComponentList() == null) return false;

        for (Component comp : cell.getComponentList()) {

            // Other component types are skipped; several OrderInfoComponents each add their own
            // rows in list order.
            if(comp == null || !(comp instanceof OrderInfoComponent)) continue;

            List<Component.LabelDesc> infos = ((OrderInfoComponent) comp).getExtraPayInfos();
            // The first OrderInfoComponent with no extra pay infos makes accepts return false at
            // once, even if an earlier component already added rows.
            if(infos == null || infos.isEmpty()) return false;

            for (final Component.LabelDesc info : infos) {
                // Entries missing a name or value are skipped; if all are skipped, accepts still
                // returns true with an empty root.
                if(info == null || TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.value)) continue;

                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo_item, null);
                TextView titleView = (TextView) itemView.findViewById(R.id.biz_label_desc_title);
                TextView valueView = (TextView) itemView.findViewById(R.id.biz_label_desc_value);
                Button copyView = (Button) itemView.findViewById(R.id.biz_label_copy);

                titleView.setText(info.name);
                valueView.setText(info.value);

                // 设置是否高亮显示
                if(info.highLight) {
                    titleView.setTextColor(highlightColor);
                    valueView.setTextColor(highlightColor);
                } else {
                    titleView.setTextColor(headColor);
                    valueView.setTextColor(headColor);
                }

                // 显示复制按钮
                if (info.copy) {
                    copyView.setVisibility(View.VISIBLE);
                    // The listener captures this row's final info, so each copy button copies its
                    // own value under the clip label "OrderId".
                    copyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 复制订单号到剪切板
                            ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newPlainText("OrderId",info.value));
                            // 提示用户复制成功
                            Toast.makeText(getContext(), "订单号已复制成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    copyView.setVisibility(View.GONE);
                    copyView.setOnClickListener(null);
                }

                ((ViewGroup) view).addView(itemView);
            }
        }
        return true;
    }

    /**
     * createHolder delegates to newHolder, which returns the concrete OrderInfoHolder type.
     */
    public static class Factory implements ICellHolderFactory{
        @Override
        public AbsHolder createHolder(Context context) {
            return newHolder(context);
        }

        public OrderInfoHolder newHolder(Context context) {
            return new OrderInfoHolder(context);
        }
    }
}
