/*
 * Binds a list of item beans to RecyclerView rows, where each bean picks its own view type and the
 * class that fills its views. RecyclerView asks getItemViewType, which reads the bean, and
 * onCreateViewHolder hands that type to the injected creator. onBindViewHolder then passes the
 * holder and bean to a provider instance cached per view type. When an item listener is set,
 * binding tags each row view with its holder, so one shared listener can map any click back to
 * that holder and its current layout position.
 */
package com.taobao.cun.ui.recycleview.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewHolderCreator;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;
import com.taobao.cun.util.Logger;

import java.util.List;
import java.util.Locale;

public abstract class BaseMultiTypeRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final Resources resources;
    protected final LayoutInflater layoutInflater;
    /**
     * The list is kept as passed and read on every count, type and bind call, so its current size
     * and order decide what each position means.
     */
    private final List<? extends IItemBean> items;
    //单击、长按之后得点击事件在RecycleViewAdapter之间共用
    private static final int viewHolderTagKey = R.id.uikit_extendedrecycleview_item_vh_tagkey;
    /**
     * One instance serves every row of this adapter; it finds the clicked row through the view tag
     * instead of capturing a position at bind time.
     */
    private final CommonClickListener commonClickListener = new CommonClickListener();
    private final IViewHolderCreator viewHolderCreator;
    protected OnItemClickListener itemClickListener;

    //IViewProvider按viewType缓存，通过newInstance创建，所以IViewProvider子类必须存在一个public的空构造函数
    private final SparseArray<IViewProvider> providers;

    /**
     * The context must be non-null, because resources and the inflater are taken from it at once.
     */
    public BaseMultiTypeRecycleViewAdapter(Context context, List<? extends IItemBean> items, IViewHolderCreator viewHolderCreator) {
        this.context = context;
        this.resources = this.context.getResources();
        this.layoutInflater = LayoutInflater.from(this.context);
        this.items = items;
        this.viewHolderCreator = viewHolderCreator;
        providers = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //需要调用者根据viewType创建出对应的ViewHolder
        return viewHolderCreator.createViewHolder(layoutInflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IItemBean bean = items.get(position);
        // Providers are keyed by view type alone, so all beans sharing a type share one instance,
        // built from the class of the first bean bound with that type; a later bean with the same
        // type but a different provider class still gets the cached one.
        IViewProvider provider = providers.get(bean.getViewType());
        if (provider == null) {
            try {
                provider = bean.getViewProviderClass().newInstance();
                providers.put(bean.getViewType(), provider);
            } catch (Exception e) {
                // A failed instantiation is logged and then rethrown as IllegalStateException
                // naming the provider class, so a bad provider fails on the first bind of its type
                // rather than silently showing an empty row.
                Logger.logException(e);
                throw new IllegalStateException(String.format(Locale.US, "Plz set correct childViewProviderClass %s", bean.getViewProviderClass().getSimpleName()));
            }
        }
        provider.provideView(this, holder, bean, position);

        // Handlers are attached only while a listener is set, so holders bound before
        // setOnItemClickListener get no click handling until they are bound again.
        if (itemClickListener != null) {
            // Storing the holder under this key is what lets CommonClickListener recover it from
            // the clicked view.
            holder.itemView.setTag(viewHolderTagKey, holder);
            holder.itemView.setOnClickListener(commonClickListener);
            holder.itemView.setOnLongClickListener(commonClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView parent, View view, RecyclerView.ViewHolder vh, int position);

        /**
         * @return 是否消耗了该事件，如果消耗了，则方法调用为true
         */
        boolean onItemLongClick(RecyclerView parent, View view, RecyclerView.ViewHolder vh, int position);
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
                // getLayoutPosition reports the row's position as of the latest layout pass, not
                // the position it had when bound, so inserts or removals since binding are
                // reflected.
                itemClickListener.onItemClick(parer, vh.itemView, vh, vh.getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag(viewHolderTagKey);
            if (itemClickListener != null) {
                RecyclerView parer = (RecyclerView) vh.itemView.getParent();
                return itemClickListener.onItemLongClick(parer, vh.itemView, vh, vh.getLayoutPosition());
            }
            // With no listener set, the long press is reported as not consumed, so the view's
            // default handling still applies.
            return false;
        }
    }

}
