/*
 * List adapter that renders each Cell through a view holder. ItemTypeResolver maps the cell type
 * to a view type, and ListItemHolderFactory builds the holder for that type. The holder is stored
 * as the row view's tag so it can be found again when the row is reused. A checked-change listener
 * set from outside is handed to ShopStatusView holders on every bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taobao.order.ui.common.AbsFragment;
import com.taobao.order.ui.list.factory.ListItemHolderFactory;

/**
 * 订单列表adapter
 */
public class FeedListAdapter extends BaseListAdapter<Cell> {
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public FeedListAdapter(AbsFragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AbsViewHolder holder;

        int type = getItemViewType(position);

        // A new row gets a holder and an inflated view tagged with it. A recycled view is reused
        // only if its tag is an AbsViewHolder.
        if (convertView == null) {
            holder = ListItemHolderFactory.createHolder(fragment, type);
            if (holder != null) {
                convertView = holder.inflate(null);
                convertView.setTag(holder);
            }
        } else {
            if (convertView != null && convertView.getTag() instanceof AbsViewHolder) {
                holder = (AbsViewHolder) convertView.getTag();
            } else {
                holder = null;
            }
        }

        if (holder != null) {
            // The listener is set on every bind, so a listener changed later also reaches recycled
            // holders.
            if (holder instanceof ShopStatusView) {
                ((ShopStatusView) holder).setCheckedListener(checkedChangeListener);
            }

            holder.bindData(items.get(position));
        } else {
            // When no holder exists for the type, an untagged empty View is returned, so the list
            // never gets null. When reused, that view again ends up on this branch.
            convertView = new View(activity);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        // A null item list or a null cell gives -1, which matches Android's ignored item view
        // type.
        return items != null && items.get(position) != null ? ItemTypeResolver.getViewType(items.get(
                position).getCellType()) : -1;
    }

    @Override
    public int getViewTypeCount() {
        // The count covers every type value from 0 up to the largest ListItemViewType; for
        // example, a maximum of 7 allows 8 types.
        return ListItemHolderFactory.ListItemViewType.getMaxValue() + 1;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

}
