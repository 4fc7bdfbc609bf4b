package com.taobao.cun.business.service.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pnf.dex2jar3;
import com.taobao.cun.business.service.model.ServiceModel;
import com.taobao.cun.business.service.ui.ServiceComponentEngine;
import com.taobao.cun.business.service.ui.component.AbstractComponent;

import java.util.ArrayList;

/**
 * Each row is a component rebuilt from the model on every notifyDataSetChanged. The component
 * binds its own view, and the list is empty until the first call.
 */
public class ServiceListAdapter extends BaseAdapter {

	private ArrayList<AbstractComponent> components = new ArrayList<AbstractComponent>();
	private Context context;
	private ServiceModel model;
	
	public ServiceListAdapter(Context context, ServiceModel model) {
		this.context = context;
		this.model = model;
	}
	
	/**
	 * Returns the number of types of Views that will be created by
	 * {@link #getView(int, View, ViewGroup)}. Each type represents a set of
	 * views that can be converted in {@link #getView(int, View, ViewGroup)}. If
	 * the adapter always returns the same type of View for all items, this
	 * method should return 1.
	 * <p>
	 * This method will only be called when the adapter is set on the
	 * {@link AdapterView}.
	 * </p>
	 * 
	 * @return The number of types Views that will be created by this adapter
	 */
	@Override
	public int getViewTypeCount() {
		// There is one view type per Type constant, so adding a constant raises the count without
		// further changes.
		return AbstractComponent.Type.values().length;
	}

	/**
	 * Get the type of View that will be created by
	 * {@link #getView(int, View, ViewGroup)} for the specified item.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            view type we want.
	 * @return An integer representing the type of View. Two views should share
	 *         the same type if one can be converted to the other in
	 *         {@link #getView(int, View, ViewGroup)}. Note: Integers must be in
	 *         the range 0 to {@link #getViewTypeCount()} - 1.
	 * @see #getViewTypeCount()
	 */
	@Override
	public int getItemViewType(int position) {
		AbstractComponent component = components.get(position);
		// The ordinal always lies in 0..getViewTypeCount()-1, as the list requires. Reordering the
		// Type constants renumbers the types.
		return component.getType().ordinal();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount() {
		return components.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getItem(int pos) {
		return components.get(pos);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getItemId(int position) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// Every row reports id 0.
		return 0L;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// The list only recycles a row of the same view type, so the component's cast of the
		// convertView tag matches its own holder.
		AbstractComponent component = components.get(position);
		return component.bindView(context, convertView);
	}
	
	/**{@inheritDoc}*/
	@Override
	public void notifyDataSetChanged() {
		// Components are rebuilt before the base call so the list reads the new count and types.
		components = ServiceComponentEngine.buildComponents(model);
		super.notifyDataSetChanged();
	}

}
