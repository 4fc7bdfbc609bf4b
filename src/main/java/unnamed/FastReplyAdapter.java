/*
 * Shows quick-reply labels, one TextView row per TimedLabel in the given list. Rows are recycled,
 * and each row keeps its view holder in its tag. The list reference is stored as passed, so later
 * changes to it show up after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 快捷回复的Adapter
 * 
 */
public class FastReplyAdapter extends BaseAdapter {

    private List<TimedLabel> items;
    private LayoutInflater inflater;

    public FastReplyAdapter(Context context, List<TimedLabel> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return items.size();
    }

    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return items.get(position);
    }

    /**
     * The position doubles as the id, so ids change when items are inserted or removed.
     */
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return position;
    }

    class FastReplyViewHolder {
        TextView replyText;

        private FastReplyViewHolder() {}
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);

        FastReplyViewHolder holder = null;
        if (convertView == null) {
            holder = new FastReplyViewHolder();
            // Inflated without a parent, so the layout's root layout params are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.atm_fastreply_item, null);
            holder.replyText = (TextView) convertView.findViewById(R.id.replytext);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, so findViewById is skipped.
            holder = (FastReplyViewHolder) convertView.getTag();
        }

        // Every bind sets the text again, so a recycled row never keeps the previous label.
        TimedLabel item = items.get(position);
        // 设置显示的回复话术
        holder.replyText.setText(item.getLabel());

        return convertView;
    }

}
