/*
 * Feeds promotion rows into a list view. Callers set the item list and a selection listener, then
 * the adapter inflates rows with a view holder and marks each one as taken or takeable from its
 * apply flag and owned count. A single shared click listener reads the row position from the
 * action view's tag and hands that item to the selection listener. setHasTake updates the matching
 * items in place so the next redraw shows them as taken.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.cun.bundle.mcart.promotion.CartPromotion;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {

    /**
     * Caches the four text views of a row so recycled rows skip findViewById.
     */
    public static class ViewHolder2 {
        TextView priceView;
        TextView infoView;
        TextView timeView;
        TextView actionView;
    }

    /**
     * Package-private because PromotionClickListener3 reads both the list and the listener on
     * click.
     */
    List<PromotionItem> items;
    CartPromotion.OnPromotionListener listener;
    private final Context context;

    /**
     * One listener serves every row; it finds the item through the position tag, not through the
     * view it is attached to.
     */
    private final View.OnClickListener clickListener = new PromotionClickListener3(this);

    public PromotionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PromotionItem> models) {
        this.items = models;
    }

    public void setListener(CartPromotion.OnPromotionListener listener) {
        this.listener = listener;
    }

    /**
     * Every item whose activity id matches is marked as not applicable with an owned count of 1.
     * Nothing is redrawn here, so the caller must refresh the list to show it.
     */
    public void setHasTake(String promotionId, boolean isReload) {
        if(this.items != null && promotionId != null){
            for(PromotionItem item : items){
                if(promotionId.equals(item.getActivityId())){
                    item.setCanApply(false);
                    item.setOwnNum("1");
                    item.setChanged(true);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Each row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_promotion_listview_item, null);
            holder2 = new ViewHolder2();
            holder2.priceView = (TextView) convertView.findViewById(R.id.textview_promotion_price);
            holder2.infoView = (TextView) convertView.findViewById(R.id.textview_promotion_info);
            holder2.timeView = (TextView) convertView.findViewById(R.id.textview_promotion_time);
            holder2.actionView = (TextView) convertView.findViewById(R.id.textview_getpromotion);
            // The click listener is attached once when the row is created, and recycled rows keep
            // it.
            holder2.actionView.setOnClickListener(clickListener);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }

        PromotionItem ser = items.get(position);
        if (items != null) {
            holder2.priceView.setText(ser.getDiscountFee());
            holder2.infoView.setText(ser.getDesc());
            holder2.timeView.setText(ser.getValidTime());

            String ownNumText = ser.getOwnNum();
            // The owned count is parsed only when it is digits only: "2" gives 2, while "", null
            // or "-1" give 0.
            int ownNum = !TextUtils.isEmpty(ownNumText) && TextUtils.isDigitsOnly(ownNumText) ? Integer.parseInt(ownNumText) : 0;
            // A row shows as taken only when it cannot be applied and at least one is owned;
            // canApply false with ownNum "0" still shows the take button.
            if (!ser.isCanApply() && ownNum > 0) {
                holder2.actionView.setText(context.getString(R.string.cart_getpromotion_hastake));
                holder2.actionView.setTextColor(context.getResources().getColor(R.color.gray));
                holder2.actionView.setClickable(false);
            } else {
                holder2.actionView.setText(context.getString(R.string.cart_getpromotion_take));
                holder2.actionView.setTextColor(context.getResources().getColor(R.color.B_black));
                holder2.actionView.setClickable(true);
                // The position tag is set only on takeable rows, since it is what the click
                // listener uses to find the item.
                holder2.actionView.setTag(Integer.valueOf(position));
            }
            // The change flag is cleared once the row has been drawn.
            ser.setChanged(false);
        }

        return convertView;
    }

    /**
     * The stored list is emptied and then dropped, so a list handed in through setItems is cleared
     * for its owner as well.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }
    }
}
