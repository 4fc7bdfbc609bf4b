/*
 * A list adapter for the suggest list. SearchSuggestHolderFactory picks a holder by item class,
 * the holder is kept in the row view's tag and reused on recycled views, and rows without a holder
 * fall back to an empty View.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.ui.search.factory.SearchSuggestHolderFactory;

public class SuggestAdapter extends BaseListAdapter2 {
    private int viewTypeCount = SearchSuggestHolderFactory.SuggestViewHolderType.values().length;

    public SuggestAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        View view = convertView;
        if (view == null){
            holder = SearchSuggestHolderFactory.createHolder(this.activity, this.items.get(position).getClass());
            if (holder != null){
                // setTag runs without a null check, so createView must return a view for every
                // holder the factory makes.
                view = holder.createView();
                view.setTag(holder);
            }
        }else if (view != null && view.getTag() instanceof BaseViewHolder){
            holder = (BaseViewHolder)view.getTag();
        }

        if (holder != null && view != null){
            holder.bindData(this.items.get(position));
        }else{
            view = new View(this.activity);
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return this.viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // For positions outside the list it returns -1, which equals
        // AdapterView.ITEM_VIEW_TYPE_IGNORE.
        return (this.items != null && position >= 0 && position < this.items.size()) ?
                SearchSuggestHolderFactory.getViewType(this.items.get(position).getClass()) : -1;
    }
}
