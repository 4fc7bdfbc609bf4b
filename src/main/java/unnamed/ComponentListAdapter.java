/*
 * Backs a ListView with detail page models. For each row it asks ComponentManager for a cell, lets
 * the cell build and bind its view, and remembers both the cell and the view. The two sets are
 * emptied together by releaseAll, which setItems calls. After that, a new item list starts with no
 * reusable views, and every earlier cell has been destroyed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.List;

public class ComponentListAdapter extends BaseAdapter {

	protected List<BaseComponentModel> items;
	/**
	 * Cells bound since the last releaseAll; each one is destroyed there.
	 */
	protected HashSet<BaseCell> boundHolders = new HashSet<>();
	/**
	 * Views this adapter produced for the current items; a convertView outside this set is never
	 * reused.
	 */
	private HashSet<View> boundViews = new HashSet<>();
	protected Activity activity;

	public ComponentListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setItems(List<BaseComponentModel> items) {
		this.items = items;
		releaseAll();
	}

	public HashSet<BaseCell> getBoundHolders() {
		return boundHolders;
	}


	public int getCount() {
		return items == null ? 0 : items.size();
	}


	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}


	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A recycled convertView made for the current items is returned as it is, without
		// rebinding. This relies on getItemViewType giving each position its own type.
		if (convertView == null || !boundViews.contains(convertView)) {
            ComponentManager cm = ComponentManager.getInstance();
            BaseComponentModel model = (BaseComponentModel) getItem(position);
            // A null cell, meaning no factory matched the model's type, leaves a blank placeholder
            // View in the row.
            BaseCell cell = cm.createItemComponent(activity, model);
            if (cell == null) {
                view = new View(activity);
            } else {
                view = cell.makeView(model);
                if (view == null) {
                    view = new View(activity);
                } else {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    AbsListView.LayoutParams alp;
                    if (lp == null) {
                        alp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                    } else {
                        // List rows need AbsListView.LayoutParams; an existing width and height
                        // are copied over, otherwise the row fills the width and wraps its
                        // content.
                        alp = new AbsListView.LayoutParams(lp);
                    }
                    view.setLayoutParams(alp);
                    // Blocking descendant focus keeps focusable children from taking the row's
                    // item click.
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view)
                                .setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    }
                }
                cell.bindData(model);
                boundHolders.add(cell);
            }
            // Placeholder views are recorded too, so a recycled blank row is handed back as it is
            // rather than rebuilt.
            boundViews.add(view);
        } else {
            view = convertView;
        }
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 30 known component ids, position 5 gets type 5 and position 40 gets
		// ITEM_VIEW_TYPE_IGNORE, whose views the list does not recycle.
		return position < getViewTypeCount() ? position : AdapterView.ITEM_VIEW_TYPE_IGNORE;
	}

	@Override
	public int getViewTypeCount() {
		return ComponentTypes.componentIds.size();
	}

	public void releaseAll() {
		if (boundHolders != null) {
			for (BaseCell holder : boundHolders)
				holder.destroy();
			boundHolders.clear();
		}
		boundViews.clear();
	}
}
