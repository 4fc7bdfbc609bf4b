/*
 * Backs the refund list view with a list of RefundOrderItem. setItems replaces the list,
 * appendItems adds to it and clearItems empties it in place, and each notifies the view. getView
 * asks RefundOrderItemViewFactory for a ViewHost by view type and binds the item to it through
 * setCallback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.ui.RefundOrderItemViewFactory;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RefundOrderAdapter extends BaseAdapter {
    private List<RefundOrderItem> items;
    private RefundOrderListActivity activity;

    public RefundOrderAdapter(RefundOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * 将items 设置到Adapter
     */
    public void setItems(List<RefundOrderItem> items) {
        // The caller's list object is stored directly, so later appendItems or clearItems calls
        // change that same list.
        Exist.b(Exist.a() ? 1 : 0);
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        Exist.b(Exist.a() ? 1 : 0);
        // This notifies the list view, so the emptied list is shown until items are set or appended.
        if (items != null) items.clear();
        notifyDataSetChanged();
    }

    /**
     * 在adapter后面append items
     */
    public void appendItems(List<RefundOrderItem> appendItems) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null list is created first, so appending before any setItems call works; a null
        // argument changes nothing and sends no notification.
        if (items == null) {
            items = new ArrayList<RefundOrderItem>();
        }
        if (appendItems != null) {
            items.addAll(appendItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        Exist.b(Exist.a() ? 1 : 0);
        // An index past the end is clamped to the last row: with 5 items, index 7 returns item 4.
        return items == null ? null : items.get(index > items.size() ? items.size() -1 : index);
    }

    @Override
    public long getItemId(int location) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewHost viewHost;
        // A new row stores its ViewHost as the view tag, and a recycled row gets its host back
        // from that tag, so each view keeps the host built for it.
        if (convertView == null) {
            viewHost = RefundOrderItemViewFactory.createView(getItemViewType(index), activity);
            convertView = viewHost.getView();
            convertView.setTag(viewHost);
        } else {
            viewHost = (ViewHost) convertView.getTag();
        }
        // The row position is also stored under the button layout id tag and is overwritten on
        // every bind, so a recycled view always carries its current position.
        convertView.setTag(R.id.refund_order_list_button_layout,index);
        viewHost.setCallback(items.get(index));

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return RefundOrderItemViewFactory.getViewTypeCode(items.get(position).getViewModules());
    }

    @Override
    public int getViewTypeCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Android requires getItemViewType to return values from 0 to 3 here, so the factory's
        // codes must stay in that range.
        return 4;
    }

}
