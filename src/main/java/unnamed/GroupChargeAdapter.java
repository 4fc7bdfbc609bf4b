/*
 * List adapter that shows one row per charge group, with its title, item count, formatted price
 * and a charge button. Rows reuse inflated views through a view holder stored as the tag. Each
 * bind gives the button a new GroupChargeItemClickListener, which reports the group's items to the
 * selection callback and then calls the click listener set here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class GroupChargeAdapter extends BaseAdapter {

    /**
     * Receives the goods info of every item in the charge group whose button was pressed.
     */
    public interface SelectionCallback {
        void call(List<ItemComponent2> selectedItems);
    }

    private List<CartChargeGroup> items;
    private Context context;
    SelectionCallback selectionCallback;
    View.OnClickListener clickListener;


    public static class ViewHolder2 {
        TextView titleView;
        TextView quantityView;
        TextView priceView;

        View chargeButton;
    }

    public GroupChargeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CartChargeGroup> items) {
        this.items = items;
    }

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @Override
    public int getCount() {
        // With no list set the adapter counts as empty, so the list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null instead of throwing.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CartChargeGroup chargeGroup = items.get(position);
        ViewHolder2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_group_charge_listview_item, null);
            holder = new ViewHolder2();

            holder.titleView = (TextView)convertView.findViewById(R.id.tv_group_title);
            holder.quantityView = (TextView)convertView.findViewById(R.id.tv_total_quantity);
            holder.priceView = (TextView)convertView.findViewById(R.id.tv_total_price);
            holder.chargeButton = convertView.findViewById(R.id.btn_charge);

            // With the holder stored as the tag, a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Set on every bind, recycled or not, so the button always acts on the group now shown in
        // this row and not on the one the row was first created for.
        holder.chargeButton.setOnClickListener(new GroupChargeItemClickListener(this, chargeGroup));

        if (chargeGroup != null) {
            String quantityText = context.getResources().getString(R.string.cart_group_charge_quantity);
            // The count fills the format placeholder of the cart_group_charge_quantity string.
            holder.quantityView.setText(String.format(quantityText, chargeGroup.getCount()));

            StyledTextHelper.setStyledText(holder.priceView, chargeGroup.getFormattedPrice());

            holder.titleView.setText(chargeGroup.getTitle());
        }

        return convertView;
    }

    public void reset() {
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
