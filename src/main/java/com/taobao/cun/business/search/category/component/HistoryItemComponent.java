/*
 * Renders one search-history keyword as a row with two tap targets. Tapping the row logs the click
 * through SearchUtUtil and posts a PerformSearch for the keyword on the default EventBus. Tapping
 * the delete icon sends a custom trace event and removes the keyword from the SearchHistoryModel
 * singleton. The Holder is stored as the inflated view's tag, so recycled rows are only rebound.
 */
package com.taobao.cun.business.search.category.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.SearchUtUtil;
import com.taobao.cun.business.search.event.PerformSearch;
import com.taobao.cun.business.search.model.SearchHistoryModel;

import de.greenrobot.event.EventBus;

public class HistoryItemComponent implements IComponent {
    public String keyword;

    public HistoryItemComponent(String keyword) {
        this.keyword = keyword;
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
        holder.bind(keyword);
        return convertView;
    }

    static class Holder {
        View view;
        TextView label;
        ImageView deleteButton;

        Holder(Context context) {
            view = View.inflate(context, R.layout.category_component_history_item, null);
            view.setTag(this);
            label = (TextView) view.findViewById(R.id.label);
            // The delete icon is the view with id action in the history layout.
            deleteButton = (ImageView) view.findViewById(R.id.action);
        }

        void bind(final String keyword) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            label.setText(keyword);
            // Both listeners are replaced on each bind, so a recycled row always acts on its
            // current keyword, captured through the final parameter.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    SearchUtUtil.traceHistoryItemClick(keyword);
                    EventBus.getDefault().post(new PerformSearch(keyword));
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dex2jar3.b(dex2jar3.a() ? 1 : 0);
                    // Page and event names are fixed strings passed to the TraceService obtained
                    // from BundlePlatform.
                    BundlePlatform.getService(TraceService.class).sendCustomEvent("Page_CunSearchInput","DeleteHistoryItem");
                    SearchHistoryModel.getInstance().removeHistory(keyword);
                }
            });
        }
    }
}
