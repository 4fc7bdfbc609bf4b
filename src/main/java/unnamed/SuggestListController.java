/*
 * Binds a SuggestAdapter to the suggest ListView and handles taps on it: a tapped SuggestItem
 * starts a search for its keyword and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class SuggestListController extends BaseListController implements AdapterView.OnItemClickListener {
    public SuggestListController(Activity owner) {
        super(owner, new SuggestAdapter(owner));
    }

    @Override
    public View findSuggestView() {

        // Null when there is no activity or no suggest list in the layout, and nothing is bound
        // then.
        ListView listView = (activity != null)?(ListView) activity.findViewById(AppResources5.Id.order_search_suggest_lv):null;
        if (listView != null) {
            this.bindAdapter(listView);
        }
        return listView;
    }

    @Override
    protected void bindAdapter(View suggestView) {
        if (suggestView instanceof ListView) {
            ((ListView) suggestView).setAdapter(this.adapter);
            ((ListView) suggestView).setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the adapter are ignored before anything is logged.
        if (position < 0 || position >= this.adapter.getCount()){
            return;
        }
        // The click is logged for every in-range row, including section rows, which do not
        // navigate.
        TBS.Page.ctrlClicked(CT.Button, "SearchSuggest");
        SearchItem clickedItem = (SearchItem)this.adapter.getItems().get(position);
        if (clickedItem != null && clickedItem instanceof SuggestItem) {
            SuggestItem clickedSuggest = (SuggestItem) clickedItem;
            String keyword = clickedSuggest.keyword;
            SearchNavigator2.navigate(this.activity, keyword);
            this.activity.finish();
        }
    }
}
