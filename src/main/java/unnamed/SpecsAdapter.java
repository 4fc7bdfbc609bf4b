/*
 * List adapter that shows spec pairs as name and value rows. Rows are inflated once and reused
 * through the convert view. A holder stored in each view's tag keeps the two text views, so each
 * bind only sets the pair's first and second strings. setItems replaces the list and refreshes the
 * view at once.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import com.taobao.cun.bundle.cart.R;

/**
 * Specs adapter.
 */
public class SpecsAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<Pair<String, String>> items;

    public SpecsAdapter(Context context){
        this.context = context;
    }

    public void setItems(ArrayList<Pair<String, String>> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of throwing.
        return (items != null && items.size() > position) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0; no stable ids are provided.
        return 0;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.detail_specs_itemview, parent, false);
            // The holder is created once per inflated row; recycled rows read it back from the
            // tag.
            contentView.setTag(createHolder(contentView));
        }
        SpecViewHolder holder = (SpecViewHolder) contentView.getTag();
        // items is read without a null check, since getCount is 0 when it is null.
        Pair<String, String> pair = items.get(position);

        holder.nameView.setText(pair.first);
        holder.valueView.setText(pair.second);


        return contentView;
    }

    private SpecViewHolder createHolder(View view){
        if(view == null) return null;
        SpecViewHolder holder = new SpecViewHolder();
        holder.nameView = (TextView) view.findViewById(R.id.detail_specs_itemview_specname);
        holder.valueView = (TextView) view.findViewById(R.id.detail_specs_itemview_specvalue);
        return holder;
    }

    public static class SpecViewHolder{
        public TextView nameView;
        public TextView valueView;
    }
}
