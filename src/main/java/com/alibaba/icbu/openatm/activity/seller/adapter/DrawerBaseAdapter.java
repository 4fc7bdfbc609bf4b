/*
 * Wraps another BaseAdapter and puts each of its rows inside a DrawerListItem that can show a row
 * of menu buttons. Count, items, ids, enabled state and filtering go straight to the wrapped
 * adapter. getView asks it for the content view, attaches the shared click and long-click
 * listeners, lets an optional decorator adjust the view, then binds the menu picked by
 * MenuButtonsSelector. The listener, menu and decorator setters should run before rows are built:
 * getView and bindDrawerMenu read them on each bind, and the status listener is applied only to
 * newly created containers.
 */
package com.alibaba.icbu.openatm.activity.seller.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.activity.ui.DrawerListItem;

import java.util.ArrayList;

public class DrawerBaseAdapter extends BaseAdapter implements Filterable {
	
	/**
	 * Parallel lists indexed by the button indexes MenuButtonsSelector returns; an index past the
	 * end of any of them throws when the menu is bound.
	 */
	private ArrayList<Drawable> menuIcons;
	private ArrayList<String> menuTexts;
	private ArrayList<Short> menuCodes;
	
	private DrawerListItem.StatusListener statusListener;
	private View.OnClickListener menuClickListener;
	private View.OnClickListener clickListener;
	private View.OnLongClickListener longClickListener;
	private MenuButtonsSelector menuButtonsSelector;
	private DrawerContentDecorator contentDecorator;
	
	private BaseAdapter wrappedAdapter;
	private Context context;
	
	public DrawerBaseAdapter(Context context, BaseAdapter wrappedAdapter) {
		this.wrappedAdapter = wrappedAdapter;
		this.context = context;
	}
	
	public void setStatusListener(DrawerListItem.StatusListener listener) {
		statusListener = listener;
	}
	
	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	public void setLongClickListener(View.OnLongClickListener listener) {
		longClickListener = listener;
	}
	
	public void setMenuData(ArrayList<Drawable> icons,
			ArrayList<String> texts, ArrayList<Short> codes,
			MenuButtonsSelector buttonsSelector) {
		menuIcons = icons;
		menuTexts = texts;
		menuCodes = codes;
		menuButtonsSelector = buttonsSelector;
	}

	@Override
	public int getCount() {
		return wrappedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return wrappedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}
	
	@Override
	public boolean isEnabled(int position) {
		return wrappedAdapter.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View contentView = null;
		DrawerListItem container = null;
		// A new container gets the status listener and minimum row height once. A recycled one
		// hands its current content view back to the wrapped adapter for reuse.
		if (convertView == null) {
			container = new DrawerListItem(context);
			container.setStatusListener(statusListener);
			container.setMinHeight((int) container.getResources().getDimension(R.dimen.conversation_item_height));
		}
		else {
			container = (DrawerListItem)convertView;
			contentView = container.getContentView();
		}

		View content = wrappedAdapter.getView(position, contentView, container);
		
		content.setOnClickListener(clickListener);
		content.setOnLongClickListener(longClickListener);
		// The content view and the container both take the row position as their id, so a shared
		// click listener can read the row from the view's id.
		content.setId(position);
		
		if (contentDecorator != null)
			contentDecorator.decorate(position, wrappedAdapter.getItem(position), content);
		
		bindDrawerMenu(container, position);
		
		container.setContentView(content);
		container.setId(position);
		// 每次用DrawerListItem可能是convertView
		container.closeMenuImmediately(false);
		
		return container;
	}
	
	private void bindDrawerMenu(DrawerListItem container, int i) {
		if (menuButtonsSelector != null) {
			// Gets indexes into menuIcons, menuTexts and menuCodes chosen for this row and its
			// item.
			int[] buttonIndexes = menuButtonsSelector.selectMenuButtons(i, wrappedAdapter.getItem(i));
			// An empty selection means no menu for this row, so the buttons left on a recycled
			// container are removed and only its content stays.
			if (buttonIndexes == null || buttonIndexes.length == 0) {
				// Walks children from last to first, so removing one does not shift the indexes
				// still to visit.
				for (int j = container.getChildCount() - 1; j >= 0; j--) {
					if (container.getChildAt(j) != container.getContentView())
						container.removeViewAt(j);
				}
				return;
			}
			ArrayList<Drawable> drawerMenuIcons = new ArrayList<Drawable>(buttonIndexes.length);
			ArrayList<String> drawerMenuTexts = new ArrayList<String>(buttonIndexes.length);
			ArrayList<Integer> drawerMenuCodes = new ArrayList<Integer>(buttonIndexes.length);
			// For example, row 3 with menu code 2 gives 3 << 16 | 2 = 196610. The low half holds
			// the code only while it lies in 0..65535.
			for (int j = 0; j < buttonIndexes.length; j++) {
				drawerMenuIcons.add(menuIcons.get(buttonIndexes[j]));
				drawerMenuTexts.add(menuTexts.get(buttonIndexes[j]));
				// high word: index of the list item
				// low word: the functional menu code
				drawerMenuCodes.add(i << 16 | menuCodes.get(buttonIndexes[j]));
			}
			
			container.setDrawerMenu(drawerMenuIcons, drawerMenuTexts, drawerMenuCodes, menuClickListener);
		}
	}
	
	public void setContentDecorator(DrawerContentDecorator decorator) {
		contentDecorator = decorator;
	}
	
	@Override
	public void notifyDataSetChanged() {
		// The wrapped adapter is notified first so its data, such as ConversationAdapter's pin
		// order, is updated before this adapter's observers rebuild rows.
		wrappedAdapter.notifyDataSetChanged();
		super.notifyDataSetChanged();
	}
	
	@Override
	public Filter getFilter() {
		// Returns null when the wrapped adapter cannot filter.
		if (wrappedAdapter instanceof Filterable) 
			return ((Filterable)wrappedAdapter).getFilter();
		return null;
	}
	
	/**
	 * Chooses which menu buttons a row shows, as indexes into the menu lists; null or empty means
	 * none.
	 */
	public interface MenuButtonsSelector {
		int[] selectMenuButtons(int i, Object item);
	}
	
	/**
	 * Hook to adjust a row's content view after it is bound, given its position and item.
	 */
	public interface DrawerContentDecorator {
		void decorate(int i, Object item, View contentView);
	}

}
