/*
 * Shows a wrapping set of hot-keyword chips and turns a tap into a keyword search. The constructor
 * splits each pair into a display label (first) and a query (second), kept at the same index.
 * getView reuses or inflates an AutoFormatFrameLayout whose tag is the Holder. Holder's bind hands
 * both lists to an Adapter, which supplies chip views and spacing to that layout. A tapped chip
 * traces the query at its position and posts a PerformSearch for it on the default EventBus.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatAdapter;
import com.taobao.cun.ui.autoformat.AutoFormatFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class HotKeywordComponent implements IComponent {
    public ArrayList<String> labels = new ArrayList<String>();
    public ArrayList<String> queries = new ArrayList<String>();

    /**
     * A null list leaves both lists empty, which yields a container with no chips.
     */
    public HotKeywordComponent(ArrayList<Pair<String, String>> items) {
        if (items != null) {
            for (Pair<String, String> item : items) {
                labels.add(item.first);
                queries.add(item.second);
            }
        }
    }

    @Override
    public View getView(Context context, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Holder holder;
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            holder = new Holder(context);
            convertView = holder.container;
        }
        holder.bind(labels, queries);
        return convertView;
    }

    static class Holder {
        AutoFormatFrameLayout container;
        Adapter adapter;

        /**
         * One adapter is created per inflated container and stays with it, so the lists it holds
         * carry over when a recycled row is rebound.
         */
        Holder(Context context) {
            container = (AutoFormatFrameLayout) View.inflate(context, R.layout.category_component_hot_keywords, null);
            container.setTag(this);
            adapter = new Adapter(context);
            container.setAdapter(adapter);
        }

        void bind(ArrayList<String> labels, ArrayList<String> queries) {
            adapter.updateItems(labels, queries);
        }
    }

    static class Adapter extends AutoFormatAdapter {
        private Context context;
        private ArrayList<String> labels = new ArrayList<String>();
        private ArrayList<String> queries = new ArrayList<String>();
        private int marginTop;
        private int paddingX;
        private int marginEnd;
        private int itemHeight;
        private int textSize;

        /**
         * Spacing and sizes are converted once from fixed amounts to pixels with UIHelper.toPixels
         * and then served by the getters below; textSize is already in pixels, which is why
         * createItemView sets it with COMPLEX_UNIT_PX.
         */
        Adapter(Context context) {
            this.context = context;
            Resources res = context.getResources();
            marginTop = UIHelper.toPixels(7, res);
            paddingX = UIHelper.toPixels(7, res);
            marginEnd = UIHelper.toPixels(9, res);
            itemHeight = UIHelper.toPixels(25, res);
            textSize = UIHelper.toPixels(12, res);
        }

        void updateItems(ArrayList<String> labels, ArrayList<String> queries) {
            // A null label list is treated as empty, so an adapter that had chips is cleared.
            if (labels == null) {
                labels = new ArrayList<String>();
            }
            // Chips are rebuilt only when the labels differ. The queries are replaced whenever
            // they differ, since the chips read them at click time.
            if (!labels.equals(this.labels)) {
                // Copies are kept so later changes to the caller's lists do not change what the
                // chips show.
                this.labels = new ArrayList<String>(labels);
                this.queries = new ArrayList<String>(queries);
                notifyDataChanged();
            } else if (queries != null && !queries.equals(this.queries)) {
                this.queries = new ArrayList<String>(queries);
            }
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        @Override
        public TextView createItemView(final int position) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            TextView label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            label.setTextColor(context.getResources().getColor(R.color.ct_orange));
            label.setBackgroundResource(R.drawable.border_orange_white);
            label.setGravity(Gravity.CENTER);
            label.setPadding(getHorizontalPadding(), 0, getHorizontalPadding(), 0);
            label.setSingleLine(true);
            label.setEllipsize(TextUtils.TruncateAt.END);
            // The same position indexes both lists, so labels and queries have to stay the same
            // length and in step.
            label.setText(labels.get(position));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    SearchUtUtil.traceHotKeywordClick(queries.get(position));
                    EventBus.getDefault().post(new PerformSearch(queries.get(position)));
                }
            });

            return label;
        }

        /**
         * These getters give the layout its spacing: vertical gap between rows, horizontal gap
         * between chips, inner padding and a minimum chip height from the converted 25.
         */
        @Override
        public int getVerticalGap() {
            return marginTop;
        }

        @Override
        public int getHorizontalPadding() {
            return paddingX;
        }

        @Override
        public int getHorizontalGap() {
            return marginEnd;
        }

        @Override
        public int getTagMinHeight() {
            return itemHeight;
        }

        @Override
        public int getTextSize() {
            return textSize;
        }
    }
}
