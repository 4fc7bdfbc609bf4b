/*
 * List adapter for the user centre. Each cell model gets a holder from HolderFactory, which
 * creates its row view and is kept in the view's tag. Recycled rows rebind that holder to the
 * model at their new position.
 */
package com.taobao.cun.bundle.personalcenter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.view.holder.IViewHolder;
import com.taobao.cun.util.Logger;

import java.util.List;

public class UserCenterAdapter extends BaseAdapter {
	private List<ICellModel> models;
	private Context context;
	private HolderFactory holderFactory;
	
	public UserCenterAdapter(Context context) {
		this.context = context;
		holderFactory = HolderFactory.getInstance();
	}
	
	public void setModels(List<ICellModel> lst){
		// The list is swapped without notifyDataSetChanged, so callers must call that for the list
		// to refresh.
		this.models = lst;
	}
	
	@Override
	public int getCount() {
		return models == null?0:models.size();
	}

	@Override
	public Object getItem(int position) {
		return models == null?null:models.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A null list or model reports type 0; values must stay below getViewTypeCount, the number
		// of CellModelType constants.
		return (models != null && models.get(position) != null) ? models.get(position)
				.getType().getValue() : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return CellModelType.values().length;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view without a tag holder cannot be rebound, so it is replaced rather than
		// reused.
		if (null == convertView || null == convertView.getTag() || null == models.get(position)) {
			IViewHolder holder = holderFactory.createHolder(models.get(position));
			if (null != holder) {
				convertView = holder.createView(context, models.get(position), parent);
				convertView.setTag(holder);
			} else {
				// Happens for a null model or one without a holder; an empty view stands in.
				Logger.logError("UserCenterAdapter","holder is null,position = " + position+
						",model = "+models.get(position));
				convertView = new View(context);

			}
		} else {
			// ListView only hands back views from rows with the same view type, so this holder
			// came from a row of this type.
			IViewHolder holder = (IViewHolder) convertView.getTag();
			holder.bind(models.get(position));
		}
		return convertView;
	}


}
