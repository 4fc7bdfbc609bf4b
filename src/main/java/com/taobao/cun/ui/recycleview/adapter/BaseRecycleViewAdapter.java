/*
 * Generic base adapter that leaves row binding to subclasses through bindItem and adds optional
 * click and long-click callbacks typed to the subclass's holder. onBindViewHolder is final, so the
 * listener wiring after each bind cannot be skipped. That wiring tags the row view with its holder
 * and attaches one shared listener, which reports the holder's current layout position.
 */
package com.taobao.cun.ui.recycleview.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.cun.ui.R;

public abstract class BaseRecycleViewAdapter<VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

    protected final Context context;
    protected final Resources resources;
    public final LayoutInflater layoutInflater;
    //单击、长按之后得点击事件在RecycleViewAdapter之间共用
    private static final int viewHolderTagKey = R.id.uikit_extendedrecycleview_item_vh_tagkey;
    private final CommonClickListener commonClickListener = new CommonClickListener();
    protected OnItemClickListener<VH> itemClickListener;

    public BaseRecycleViewAdapter(Context context) {
        this.context = context;
        this.resources = this.context.getResources();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(VH holder, final int position) {
        bindItem(holder, position);
        // Holders bound before a listener is set get no handlers until their next bind.
        if (itemClickListener != null) {
            holder.itemView.setTag(viewHolderTagKey, holder);
            holder.itemView.setOnClickListener(commonClickListener);
            holder.itemView.setOnLongClickListener(commonClickListener);
        }
    }

    /**
     * Runs before the click wiring, so any click listener a subclass sets on itemView here is
     * replaced whenever an item listener is present.
     */
    public abstract void bindItem(VH holder, int position);

    public interface OnItemClickListener<EH extends RecyclerView.ViewHolder> {

        void onItemClick(RecyclerView parent, View view, EH vh, int position);

        /**
         * @return 是否消耗了该事件，如果消耗了，则方法调用为true
         */
        boolean onItemLongClick(RecyclerView parent, View view, EH vh, int position);
    }

    public void setOnItemClickListener(OnItemClickListener<VH> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 单击、长按用同一个listener，传递自定义参数ViewHolder
     */
    class CommonClickListener implements View.OnClickListener, View.OnLongClickListener {

        private CommonClickListener() {
        }

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag(viewHolderTagKey);
            if (itemClickListener != null) {
                RecyclerView parer = (RecyclerView) vh.itemView.getParent();
                // The unchecked cast to VH holds because onBindViewHolder only stores holders of
                // this adapter's own type under the tag.
                itemClickListener.onItemClick(parer, vh.itemView, (VH) vh, vh.getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag(viewHolderTagKey);
            if (itemClickListener != null) {
                RecyclerView parer = (RecyclerView) vh.itemView.getParent();
                return itemClickListener.onItemLongClick(parer, vh.itemView, (VH) vh, vh.getLayoutPosition());
            }
            // Returning false lets the long press fall through to default handling when no
            // listener is set.
            return false;
        }
    }

}
