/*
 * Feeds a ListView with rows built by component holders. Each data item's type string picks a
 * holder provider, first from providers registered on this adapter and then from ComponentEngine,
 * and the provider's holder creates and binds the row view. The holder is stored as the view's tag
 * so that reused views are rebound and scrapped views are recycled. The constructor installs the
 * adapter and itself as the scroll listener, so callers add their own listener through
 * setScrollListener; each scroll event goes to that listener first and then to the
 * BehaviorManager.
 */
package com.taobao.cun.ui.dynamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.taobao.cun.ui.dynamic.behavior.BehaviorManager;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComponentAdapter extends BaseAdapter implements AbsListView.OnScrollListener, AbsListView.RecyclerListener,
                                                             IComponentFeature {
    /**
     * listview
     */
    private ListView listView;
    /**
     * 显示数据列表
     */
    private ArrayList<ComponentDataWrapper> dataList = new ArrayList<ComponentDataWrapper>();
    /**
     * 数据类型列表
     */
    private ArrayList<String> typeList = new ArrayList<String>();
    /**
     * 上下文
     */
    private Context context;
    /**
     * 注册的组件holderProvider
     */
    private HashMap<String, Class<? extends IComponentHolderProvider>> providerMap = new HashMap<String, Class<? extends
            IComponentHolderProvider>>();
    /**
     * 组件类型偏移量
     */
    private int typeOffset = 0;
    private AbsListView.OnScrollListener scrollListener;

    /**
     * 组件事件管理
     */
    private BehaviorManager behaviorManager;

    public ComponentAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.behaviorManager = new BehaviorManager();
        listView.setAdapter(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position).getData();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Counts engine and local providers together; getItemViewType must keep its indices below
        // this count.
        return getProviderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Indices follow the order in which type strings are first seen and stay fixed for the
        // adapter's life. For example, types "9", "9", "x" get 0, 0, 1, and ListView reuses a view
        // only for a row with the same index.
        String type = dataList.get(position).getType();
        int typeIndex = typeList.indexOf(type);
        if (typeIndex < 0) {
            typeList.add(type);
            typeIndex = typeList.size() - 1;
        }
        return typeIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ComponentDataWrapper dataWrapper = dataList.get(position);
        IComponentHolder holder;
        // Fallback views from a failed lookup carry no tag, so a recycled one is rebuilt here
        // instead of being cast.
        if (convertView == null || convertView.getTag() == null) {
            String type = dataWrapper.getType();
            // A fresh provider instance is created for every new row view.
            IComponentHolderProvider provider = createProvider(type);
            if (provider == null) {
                Logger.logError("ComponentAdapter", "provider null,type = " + dataWrapper.getType());
                // A plain empty view keeps the list running when the type has no provider or the
                // provider returns no holder; the error is only logged.
                return new View(context);
            }
            holder = provider.createHolder(context, parent);
            if (holder == null) {
                Logger.logError("ComponentAdapter", "holder null,type == " + dataWrapper.getType());
                return new View(context);
            }
            convertView = holder.getView();
            if (convertView.getLayoutParams() != null) {
                // ListView needs AbsListView.LayoutParams on its rows. An existing width and
                // height are kept; otherwise the row fills the width and wraps its height.
                convertView.setLayoutParams(new AbsListView.LayoutParams(convertView.getLayoutParams()));
            } else {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
            convertView.setTag(holder);
        } else {
            holder = (IComponentHolder) convertView.getTag();
        }
        // The list's current width is handed to the data before bind, so the holder can size its
        // content from it.
        dataWrapper.setContainerWidth(parent.getWidth());
        holder.bind(position, dataWrapper, this);
        return convertView;
    }

    @Override
    public void onMovedToScrapHeap(View view) {
        // Untagged fallback views are skipped.
        IComponentHolder holder = (IComponentHolder) view.getTag();
        if (holder != null) {
            holder.recycle();
        }
    }

    public void setData(List<ComponentDataWrapper> data) {
        dataList.clear();
        // Items are copied into the adapter's own list; null clears it.
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setTypeOffset(int offset) {
        this.typeOffset = offset;
    }

    public void setScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * 注册holderProvider
     */
    public void registerProvider(String type, Class<? extends IComponentHolderProvider> provider) {
        // A type registered here shadows the engine's provider for the same type in
        // createProvider, and registering it again replaces the class.
        providerMap.put(type, provider);
        // ListView reads the view type count only in setAdapter.
        listView.setAdapter(this);
    }

    private int getProviderCount() {
        return ComponentEngine.getProviderCount() + providerMap.size();
    }

    private IComponentHolderProvider createProvider(String type) {
        Class<? extends IComponentHolderProvider> clazz = providerMap.get(type);
        if (clazz == null) {
            clazz = ComponentEngine.getProviderClass(type);
        }
        IComponentHolderProvider provider = null;
        try {
            // Reflection failures are logged and leave null, which getView turns into a fallback
            // view.
            provider = clazz != null ? clazz.newInstance() : null;
        } catch (Exception e) {
            Logger.logErrorWithThrowable("ComponentAdapter", "newComponentHolder error", e);
        }
        return provider;
    }

    public BehaviorManager getBehaviorManager() {
        return behaviorManager;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        behaviorManager.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        behaviorManager.dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
