/*
 * Decorates another BaseAdapter. Count, items, ids, enabled state, filtering and change
 * notifications are delegated to it, and getView wraps each inner row in a SlidingContentLayout.
 * On each bind, getView sets the click listeners and the position as id on the inner view, calls
 * the optional bind listener, then fills the container's extra buttons from entries chosen by the
 * ExtraIndexProvider. The status listener reaches only containers created after it is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 包装ListView的内容，在每个ListView item的外层再包装一个SlidingContentLayout，
 * 这样ListView的每个item都可以左右滑动了
 * 
 */
public class ItemWrapperAdapter extends BaseAdapter implements Filterable {

	/**
	 * Chooses for each row which entries of the parallel drawable, name and key lists to show as
	 * buttons; a null or empty result means none.
	 */
	public static interface ExtraIndexProvider {

		/**
		 * 提供ListView每一行使用哪个底部面板
		 * 
		 * @param itemData
		 *            ListView item的数据
		 * @return 面板的index
		 */
		public int[] getSelectedIndices(int position, Object itemData);
	}

	private BaseAdapter wrappedAdapter;
    private Context context;
	private SlidingContentLayout.StatusListener statusListener;
	private View.OnClickListener itemClickListener;
	private View.OnLongClickListener itemLongClickListener;
	private View.OnClickListener contentClickListener;

	private ItemBindListener bindListener;

	/**
	 * drawables, names and extraKeys are parallel lists read at the provider's indices, so all
	 * three must cover every index it returns.
	 */
	private ArrayList<Drawable> drawables;
	private ArrayList<String> names;
	private ArrayList<Short> extraKeys;

	/**
	 * When null, applyExtraData leaves the container's buttons untouched.
	 */
	private ExtraIndexProvider extraProvider;

    /**
	 * @param wrappedAdapter
	 *            需要包装的adapter
	 */
	public ItemWrapperAdapter(Context context, BaseAdapter wrappedAdapter) {
		this.wrappedAdapter = wrappedAdapter;
        this.context = context;
	}

	public void setStatusListener(SlidingContentLayout.StatusListener statusListener) {
		Exist.b(Exist.a() ? 1 : 0);
		this.statusListener = statusListener;
	}

	public void setItemClickListener(View.OnClickListener itemClickListener) {
		Exist.b(Exist.a() ? 1 : 0);
		this.itemClickListener = itemClickListener;
	}

	public void setItemLongClickListener(View.OnLongClickListener itemLongClickListener) {
		Exist.b(Exist.a() ? 1 : 0);
		this.itemLongClickListener = itemLongClickListener;
	}

	public void setContentClickListener(View.OnClickListener contentClickListener) {
		Exist.b(Exist.a() ? 1 : 0);
		this.contentClickListener = contentClickListener;
	}

	public void setExtraData(ArrayList<Drawable> drawables, ArrayList<String> names, ArrayList<Short> extraKeys,
							 ExtraIndexProvider extraProvider) {
		Exist.b(Exist.a() ? 1 : 0);
		// The lists are stored as given and read again on every later bind.
		this.drawables = drawables;
		this.names = names;
		this.extraKeys = extraKeys;
		this.extraProvider = extraProvider;
	}

	public int getCount() {
		Exist.b(Exist.a() ? 1 : 0);
		return wrappedAdapter.getCount();
	}

	public Object getItem(int position) {
		Exist.b(Exist.a() ? 1 : 0);
		return wrappedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		Exist.b(Exist.a() ? 1 : 0);
		return wrappedAdapter.getItemId(position);
	}

	@Override
	public boolean isEnabled(int position) {
		Exist.b(Exist.a() ? 1 : 0);
		return wrappedAdapter.isEnabled(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Exist.b(Exist.a() ? 1 : 0);
		SlidingContentLayout container = null;
		View content = null;

		if (convertView == null) {
			container = new SlidingContentLayout(context);
			// Set only on new containers, so a later setStatusListener call does not reach
			// recycled ones.
			container.setStatusListener(statusListener);
            float height = container.getResources().getDimension(R.dimen.conversation_item_height);
			container.setMinHeight((int) height);
		} else {
			container = (SlidingContentLayout) convertView;
			// Passing the old inner view lets the wrapped adapter recycle it; a new container
			// passes null so the wrapped adapter creates one.
			content = container.getContentView();
		}

		content = wrappedAdapter.getView(position, content, container);
        // Listeners are set on every bind, including null ones, so a recycled row never keeps a
        // previous row's listener.
        content.setOnClickListener(itemClickListener);
        content.setOnLongClickListener(itemLongClickListener);
		// A listener shared by all rows can read the row position back with getId, for example 3
		// for the fourth row.
		content.setId(position);

		if(bindListener != null) {
			// Runs after the inner view is bound and its listeners are set, but before the extra
			// buttons are filled.
			bindListener.onItemBound(position, wrappedAdapter.getItem(position), content);
		}

		this.applyExtraData(container, position);
		
		// 设置内层的内容view
		container.setContentView(content);
		container.setId(position);
		
		// Clears any slide left from the row this container showed before.
		container.resetScroll(false);

		return container;
	}

	private void applyExtraData(SlidingContentLayout container, int position) {
		Exist.b(Exist.a() ? 1 : 0);
		// 设置底部面板的数据
		if (this.extraProvider != null) {
			int[] selectedIndices = this.extraProvider.getSelectedIndices(position, wrappedAdapter.getItem(position));
			if (selectedIndices == null || selectedIndices.length == 0) {
				// 没有底部面板，ExtraLayout为空
				// Buttons left by an earlier row are removed; setItems only adds and refills.
				for (int i = container.getChildCount() - 1; i >= 0; i--) {
					// Walking backwards keeps the indices valid while removing; only the content
					// view stays.
					if (container.getChildAt(i) != container.getContentView()) {
						container.removeViewAt(i);
					}
				}
			} else {
				// 获取会话对应的底部面板内容
				ArrayList<Drawable> selectedDrawables = new ArrayList<Drawable>(selectedIndices.length);
				ArrayList<String> selectedNames = new ArrayList<String>(selectedIndices.length);
				ArrayList<Integer> selectedKeys = new ArrayList<Integer>(selectedIndices.length);

				// Entries are picked in the order the provider returned their indices.
				for (int i = 0; i < selectedIndices.length; i++) {
					selectedDrawables.add(this.drawables.get(selectedIndices[i]));
					selectedNames.add(this.names.get(selectedIndices[i]));
					// Packs the row into the high 16 bits and the key into the low bits; for
					// example, row 2 with key 5 gives (2 << 16) | 5 = 131077.
					selectedKeys.add((position << 16) | this.extraKeys.get(selectedIndices[i]));
				}

				// The shared content click listener goes along with the chosen items.
				container.setItems(selectedDrawables, selectedNames, selectedKeys, this.contentClickListener);
			}
		}
	}

	public void setBindListener(ItemBindListener bindListener){
		Exist.b(Exist.a() ? 1 : 0);
		this.bindListener = bindListener;
	}
	
	/**
	 * 绑定每个listview的数据到listview之后回调此接口。可以更新一些UI
	 * 
	 */
	public interface ItemBindListener{
		public void onItemBound(int position, Object object, View view);
	}
	
	@Override
	public void notifyDataSetChanged() {
		Exist.b(Exist.a() ? 1 : 0);
		// Notifies the wrapped adapter first so its own observers refresh, then this adapter's
		// observers.
		this.wrappedAdapter.notifyDataSetChanged();
		super.notifyDataSetChanged();
	}

	public Filter getFilter(){
		Exist.b(Exist.a() ? 1 : 0);
		// Returns null when the wrapped adapter does not implement Filterable.
		if (this.wrappedAdapter instanceof Filterable) {
			return ((Filterable) this.wrappedAdapter).getFilter();
		} else {
			return null;
		}
	}
}
