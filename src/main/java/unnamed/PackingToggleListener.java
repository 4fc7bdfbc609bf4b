/*
 * Switches the packing-list grid between its full and collapsed item sets on each button tap. It
 * resizes the recycler, swaps the adapter's items and relabels the button.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

import pnf.this_.object.does.not.Exist;

/**
 * This class is being used as the listener for the button attached to the packing list. Pressing
 * the button will cause it to flip between all items and showing the collapsed set of items.
 */
class PackingToggleListener implements View.OnClickListener {

	final PackingListHolder holder;

	PackingToggleListener(PackingListHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Does nothing until bindItem has created an adapter.
        if (holder.adapter != null) {
			if (holder.expanded && holder.allItems != null && holder.allItems.size() > 0) {
				// Full height uses the same rounding as bindItem, so 11 items give 6 rows.
				int height = (int) (holder.allItems.size() / 2.0F + 0.5)
						* PackingListHolder.rowHeight;
				holder.configureRecycler(holder.recycler, -1, height);
				holder.applyGridLayout(holder.recycler);
				holder.adapter.setItems(holder.allItems);
				holder.adapter.notifyDataSetChanged();
				holder.button.setText(
                        holder.resources.getString(R.string.detail_desc_pack_up));
				// Both branches flip expanded, so each tap alternates between the two sets.
				holder.expanded = (holder.expanded) ? false : true;
				TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadMore" + holder.moreTag);
			} else if (!holder.expanded && holder.collapsedItems != null
                    && holder.collapsedItems.size() > 0) {
				// Collapsed height is always collapsedRows rows, matching bindItem.
				int height = holder.collapsedRows * PackingListHolder.rowHeight;
				holder.configureRecycler(holder.recycler, -1, height);
				holder.applyGridLayout(holder.recycler);
				holder.adapter.setItems(holder.collapsedItems);
				holder.adapter.notifyDataSetChanged();
				holder.button.setText(
                        holder.resources.getString(R.string.detail_desc_see_more));
				holder.expanded = (holder.expanded) ? false : true;
                TrackingHelper.sendTypedEvent(TrackType.BUTTON, "LoadLess" + holder.moreTag);
			}
		}
	}
}
