/*
 * Connects a RecommendAdapter to the recommend ListView of its activity and passes recommend item
 * lists into that adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.List;

public class RecommendListController extends BaseListController{
    public RecommendListController(Activity owner) {
        super(owner, new RecommendAdapter(owner));
    }

    @Override
    public View findSuggestView() {

        // Returns null when there is no activity or no recommend list in the layout; the adapter
        // is bound only when the view exists.
        ListView listView = (activity != null)?(ListView) activity.findViewById(AppResources5.Id.order_recommend_lv):null;
        if (listView != null) {
            this.bindAdapter(listView);
        }
        return listView;
    }

    @Override
    protected void bindAdapter(View suggestView) {
        if (suggestView instanceof ListView) {
            ((ListView) suggestView).setAdapter(adapter);
        }
    }

    public void setRecommendItems(List<SearchItem> items) {
        if ( adapter != null){
            adapter.setItems(items);
        }
    }
}
