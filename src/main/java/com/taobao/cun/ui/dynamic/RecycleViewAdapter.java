/*
 * Shows a list of ComponentDataWrapper items in a RecyclerView, which the constructor attaches the
 * adapter to. Each item's type string becomes an int view type: its index in viewTypes, added the
 * first time getItemViewType sees it. onCreateViewHolder turns that int back into the string and
 * finds a provider class, checking ones given to registerProvider before ComponentEngine. It
 * creates a new provider instance by reflection, and that provider builds the holder. Before each
 * bind, the RecyclerView's current width is written into the wrapper, so the holder can lay out
 * against it.
 */
package com.taobao.cun.ui.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter {

	private ArrayList<ComponentDataWrapper> components = new ArrayList<>();
	/**
	 * An index in this list is the int view type given to RecyclerView; entries are only ever
	 * appended, so a number keeps its meaning even after the data is replaced.
	 */
	private ArrayList<String> viewTypes = new ArrayList<>();
	/**
	 * Providers registered here take precedence over the ComponentEngine lookup for the same type
	 * string.
	 */
	private HashMap<String, Class<? extends IComponentHolderProvider>> providers = new HashMap<>();

	private Context context;
	private RecyclerView recyclerView;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createComponentHolder, which returns a
		// BaseViewHolder.
		bindViewHolder((BaseViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createComponentHolder(parent, viewType);
	}

	public RecycleViewAdapter(Context context, RecyclerView recyclerView) {
		this.context = context;
		this.recyclerView = recyclerView;

		recyclerView.setAdapter(this);
	}

	/**
	 * Copies the elements into the adapter's own list, so later edits to the caller's list are not
	 * seen; null just empties the adapter.
	 */
	public void setComponents(List<ComponentDataWrapper> components) {
		this.components.clear();
		if (components != null) {
			this.components.addAll(components);
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current items; a null list still triggers a full refresh.
	 */
	public void addComponents(List<ComponentDataWrapper> components) {
		if (components != null) {
			this.components.addAll(components);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return components == null ? 0 : components.size();
	}

	/**
	 * Hands out the internal list itself, so changes made through it reach the RecyclerView only
	 * after a notify call.
	 */
	public List<ComponentDataWrapper> getComponents() {
		return components;
	}

	@Override
	public int getItemViewType(int position) {
		// Types "banner", "grid", "banner" at positions 0 to 2 yield view types 0, 1 and 0.
		String viewType = components.get(position).getType();
		int index = viewTypes.indexOf(viewType);
		if (index < 0) {
			viewTypes.add(viewType);
			index = viewTypes.size() - 1;
		}
		return index;
	}

	public BaseViewHolder createComponentHolder(ViewGroup parent, int viewType) {
		// RecyclerView asks getItemViewType first, so the index is already registered here.
		String type = viewTypes.get(viewType);
		IComponentHolderProvider provider = findProvider(type);
		BaseViewHolder holder = null;
		// A missing provider or a null holder throws a RuntimeException instead of returning null
		// to RecyclerView.
		if (provider == null) {
			throw new RuntimeException("provider is null,viewType = " + type);
		} else {
			holder = provider.createHolder(context, parent);
			if (holder == null) {
				throw new RuntimeException("holder is null,viewType = " + type);
			}
		}
        return holder;
	}


	public void bindViewHolder(BaseViewHolder holder, int position) {
		// The width is refreshed on every bind; before the RecyclerView is laid out getWidth
		// returns 0.
		components.get(position).setContainerWidth(recyclerView.getWidth());
		holder.bind(position, components.get(position), null);
	}

	public void registerProvider(String type, Class<? extends IComponentHolderProvider> providerClass) {
		providers.put(type, providerClass);
	}

	/**
	 * Builds a fresh provider per call via newInstance, which needs an accessible no-argument
	 * constructor; a failure is logged and null is returned, which the caller turns into an
	 * exception.
	 */
	private IComponentHolderProvider findProvider(String viewType) {
		IComponentHolderProvider provider = null;
		Class providerClass = providers.get(viewType);
		if (providerClass == null) {
			providerClass = ComponentEngine.getProviderClass(viewType);
		}
		try {
			provider = providerClass != null ? (IComponentHolderProvider) providerClass.newInstance() : null;
		} catch (Exception e) {
			Logger.logErrorWithThrowable("RecycleViewAdapter", "newComponentHolder error", e);
		}
		return provider;
	}
}
