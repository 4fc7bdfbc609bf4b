/*
 * Feeds a HomePage's ordered component list into an Android list view, one row per component. Each
 * component builds or rebinds its own row from the recycled view, and the adapter then applies
 * that component's background to the row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class ComponentAdapter extends BaseAdapter {
    private Context context;
    private HomePage data;

    public ComponentAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePage global) {
        data = global;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.components.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? 0 : data.components.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant. BaseAdapter requires every value returned by
        // getItemViewType to lie between 0 and this count minus one.
        return ComponentType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are recycled only between components of the same type. That is what lets each
        // component cast the recycled view's tag to its own holder class.
        return data == null ? 0 : data.components.get(position).getType().getValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no data getCount is 0, so a list that honours getCount does not reach this branch.
        if (data == null) {
            return null;
        }

        BaseComponent2 component = data.components.get(position);
        View view = component.getView(context, convertView);
        MarketViews.setBackground(view, component);
        return view;
    }
}
