/*
 * A row holder for the search history block. It gathers every TextView in its layout as a keyword
 * slot and fills the slots from a HistoryItem's keywords. A tap on a slot reports the event,
 * navigates with that slot's text, records a shortened keyword in the history store and finishes
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryHolder extends BaseViewHolder implements View.OnClickListener{

    /**
     * Filled in layout order by bindTextViews; its size sets how many keywords can be shown.
     */
    private List<TextView> historyTextViews;

    /**
     * Shown only when there are more than three keywords.
     */
    private View moreView;

    public SearchHistoryHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return AppResources5.Layout2.search_history_holder;
    }

    @Override
    protected void initViews(View target) {
        if (target != null && target instanceof ViewGroup){

            this.historyTextViews = new ArrayList<TextView>();

            moreView = target.findViewById(AppResources5.Id.history_ll_two);

            this.bindTextViews((ViewGroup) target, this.historyTextViews);
        }
    }

    @Override
    public void bindData(SearchItem data) {
        if (data != null && data instanceof HistoryItem){
            List<String> keywords = ((HistoryItem) data).keywords;
            // With no keywords or no slots the method returns early, and the views keep whatever
            // they showed before.
            if (keywords == null || keywords.isEmpty() ||
                    this.historyTextViews == null || this.historyTextViews.isEmpty()
                    ){
                return;
            }

            // Five slots and two keywords show slots 0 and 1, set slots 2 to 4 blank and INVISIBLE
            // so they keep their space, and hide moreView.
            for(int i = 0; i < this.historyTextViews.size(); i++){
                TextView textView = this.historyTextViews.get(i);
                if (i >= keywords.size()){
                    textView.setText("");
                    textView.setVisibility(View.INVISIBLE);
                }else {
                    textView.setText(keywords.get(i));
                    textView.setVisibility(View.VISIBLE);
                }
            }
            if (keywords.size() <= 3) {
                moreView.setVisibility(View.GONE);
            } else {
                moreView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Collects every TextView below the group, depth first, and listens for clicks on it.
    private void bindTextViews(ViewGroup viewGroup, List<TextView> bindingList) {
        if (viewGroup != null){
            int childCount = viewGroup.getChildCount();
            for(int i = 0; i < childCount; i++){
                View child = viewGroup.getChildAt(i);
                if (child instanceof TextView){
                    child.setOnClickListener(this);
                    bindingList.add((TextView) child);
                }else if (child instanceof ViewGroup){
                    this.bindTextViews((ViewGroup)child, bindingList);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every collected TextView routes here, including one showing an empty string; an empty
        // keyword is navigated to but not stored.
        if (v != null && v instanceof TextView){
            TBS.Page.ctrlClicked(CT.Button, "SearchHistory");
            String keyword = ((TextView) v).getText().toString();
            SearchNavigator2.navigate(this.activity, keyword);

            if (!TextUtils.isEmpty(keyword)){
                // The same four-character rule as the search button applies: "sneakers" is stored
                // as "snea".
                SearchHistoryStore.getInstance(this.activity).addKeyword((keyword.length() > 4) ? keyword.substring(0,4).trim() : keyword.trim());
            }
            this.activity.finish();

        }
    }

}
