/*
 * Stacks a list model's child items vertically, each full width and wrap-content, in list order.
 * Each child is built and bound through DescViewHolderFactory. createView builds content only for
 * a ListDescModel and returns the same root either way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;

public class PlainListDescHolder extends DescViewHolder {
    private LinearLayout rootLayout;
    private DescViewHolderFactory holderFactory = new DescViewHolderFactory();
    /**
     * Holds the list's trackId and passes it to each PackingListHolder child as its more tag; it
     * is empty until createView sets it.
     */
    private String currentKey = "";

    public PlainListDescHolder(Context context) {
        super(context);

        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout = new LinearLayout(this.context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(params);

    }

    private void addItems(ArrayList<DescModel> items) {
        for (DescModel model : items) {
            addItem(model);
        }
    }

    private void addItem(DescModel model) {
        DescViewHolder holder = holderFactory.createDescViewHolder(context, model);
        // Only packing-list children receive the tag, and it must be set before their view is
        // created.
        if (holder instanceof PackingListHolder) {
            ((PackingListHolder) holder).setMoreTag(currentKey);
        }

        View view = holder.createView(model);
        holder.bindData(model);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(view, params);
    }

    @Override
    public View createView(DescModel descModel) {
        if (descModel != null && descModel instanceof ListDescModel) {
            ListDescModel data = (ListDescModel) descModel;
            // Set before addItems so that each child added in that call sees this list's key.
            currentKey = descModel.trackId;
            addItems(data.getItems());
            layoutState = LayoutState.INITIALIZED;
        }
        return rootLayout;
    }
}
