/*
 * Feeds a list view with spec rows, each a name and value pair shown in two text views of one
 * inflated row, and recycles rows through a ViewHolder kept in the row's tag.
 */
package com.taobao.android.detail.fragment.desc.templated.specs;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.bundle.detail.R;

import java.util.ArrayList;

public class SpecsAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; a null list yields zero rows.
     */
    public ArrayList<Pair<String, String>> specs;

    /**
     * 设置时，会调用notifyDataSetChanged来强制刷新
     * @param specs 规格名称与规格值列表
     */
    public void setSpecs(ArrayList<Pair<String, String>> specs){
        this.specs = specs;
        notifyDataSetChanged();
    }

    public SpecsAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return specs == null ? 0 : specs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the list is missing or the position is past its
        // end.
        return specs == null || specs.size() <= position ? null : specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewHolder holder;

        // Only a freshly inflated row gets a new holder; a recycled row already carries one, and
        // in both cases the holder is read back from the tag below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.detail_specs_itemview, parent,
                    false);

            holder = createViewHolder(convertView);

            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();

        // Indexes the list directly, relying on the list view asking only for positions below
        // getCount.
        Pair<String, String> pair = specs.get(position);
        holder.specName.setText(pair.first);
        holder.specValue.setText(pair.second);

        return convertView;
    }

    private ViewHolder createViewHolder(View convertView) {
        ViewHolder holder = null;
        // Returns null for a null view; getView only passes a just-inflated one.
        if(convertView == null){
            return holder;
        }

        holder = new ViewHolder();

        holder.specName = (TextView)convertView.findViewById(R.id.detail_specs_itemview_specname);
        holder.specValue = (TextView)convertView.findViewById(R.id.detail_specs_itemview_specvalue);

        return holder;
    }

    public static class ViewHolder {
        public TextView specName;
        public TextView specValue;
    }
}
