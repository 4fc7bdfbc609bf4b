/*
 * Shows a list of quick-reply texts, one TextView per row. Each row's view is looked up once and
 * kept in an ItemView tag for reuse.
 */
package com.alibaba.icbu.openatm.activity.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.provider.data.FastReplyModel;

import java.util.List;

public class FastReplyAdapter extends BaseAdapter {

    /**
     * The caller's list is used as is; getCount and getView read it on every call.
     */
    private List<FastReplyModel> replies;

    private LayoutInflater       inflater;

    public FastReplyAdapter(Context context, List<FastReplyModel> replies) {
        this.replies = replies;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView itemView = null;
        // A new row is inflated and its text view cached. Recycled rows reuse the cached view and
        // only get new text.
        if (convertView == null) {
            itemView = new ItemView();
            convertView = inflater.inflate(R.layout.atm_fastreply_item, null);
            itemView.replyText = (TextView) convertView.findViewById(R.id.replytext);
            convertView.setTag(itemView);
        }
        else {
            itemView = (ItemView) convertView.getTag();
        }
        FastReplyModel reply = replies.get(position);
        itemView.replyText.setText(reply.getContent());

        return convertView;
    }

    class ItemView {

        TextView replyText;
    }

}
