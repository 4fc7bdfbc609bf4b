/*
 * Fills a RecyclerView with packing list entries, one text row per item. Each row shows the item
 * name, plus its count in parentheses when the count is positive. Rows have a fixed height and are
 * filled after AlternateColorAdapter's own onBindViewHolder has run.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import com.taobao.android.detail.kit.R;

/**
 * 包含物列表的适配器
 */
public class PackingListAdapter extends AlternateColorAdapter {

    /**
     * Converted from 40 dp to pixels once, when the class loads.
     */
    public static final int ITEM_HEIGHT = UiUtils.dpToPx(40);

    private ArrayList<PackingListData.PackingListItem> items;
    private int transparentColor;

    public PackingListAdapter(Context context, ArrayList<PackingListData.PackingListItem> items) {
        super(context);
        this.items = items;
        transparentColor = this.context.getResources().getColor(R.color.detail_transparent);

    }

    /**
     * Only swaps the list reference; no notify call is made here.
     */
    public void setItems(ArrayList<PackingListData.PackingListItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params from the row layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.detail_desc_packing_list_item, null);
        PackingViewHolder holder = new PackingViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tv = ((PackingViewHolder) holder).getTextView();
        StringBuffer sb = new StringBuffer();
        sb.append(items.get(position).name);
        // Example: name "Cable" with count 2 shows "Cable(2)"; a count of 0 or less shows just the
        // name.
        if (items.get(position).count > 0) {
            sb.append("(");
            sb.append(items.get(position).count);
            sb.append(")");
        }
        tv.setText(sb.toString());

        tv.setHeight(ITEM_HEIGHT);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class PackingViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public PackingViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.item_tv);
        }

        public TextView getTextView() {
            return textView;
        }


    }
}
