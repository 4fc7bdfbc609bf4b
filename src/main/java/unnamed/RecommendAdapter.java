/*
 * A list adapter for the recommend list. SearchRecommendHolderFactory picks each row's holder by
 * the item's class, and the holder is stored as the row view's tag and reused when Android hands
 * the view back.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.ui.search.factory.SearchRecommendHolderFactory;

public class RecommendAdapter extends BaseListAdapter2 {

    private int viewTypeCount = SearchRecommendHolderFactory.RecommendViewHolderType.values().length;

    public RecommendAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        View view = convertView;
        // A fresh row gets a new holder, and a recycled row reuses the holder in its tag.
        if (view == null){
            holder = SearchRecommendHolderFactory.createHolder(this.activity, this.items.get(position).getClass());
            if (holder != null){
                view = holder.createView();
                if (view != null){
                    view.setTag(holder);
                }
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
        // Positions out of range give -1, which equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so those
        // rows are not recycled.
        return (this.items != null && position >= 0 && position < this.items.size()) ?
                SearchRecommendHolderFactory.getViewType(this.items.get(position).getClass()) : -1;
    }

}
