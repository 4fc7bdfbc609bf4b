/*
 * A list row holder that inflates the search-history tips layout and makes itself the click
 * listener of its clear text view. Tapping that view empties the shared search history store for
 * the activity and reports a "Clear" button click to the statistics page tracker.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

public class ClearHistoryHolder extends BaseViewHolder implements View.OnClickListener{

    private TextView clearButton;

    public ClearHistoryHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return AppResources5.Layout2.search_history_tips_holder;
    }

    @Override
    protected void initViews(View target) {
        // With no inflated view the clear button stays null and no click is ever delivered.
        if (target != null){
            this.clearButton = (TextView)target.findViewById(AppResources5.Id.clear_history_tv);
            this.clearButton.setOnClickListener(this);
        }
    }

    @Override
    public void bindData(SearchItem data) {
        if (data == null || !(data instanceof ClearHistoryHolder)){
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources5.Id.clear_history_tv){
            SearchHistoryStore.getInstance(this.activity).clear();
            TBS.Page.ctrlClicked(CT.Button, "Clear");
        }
    }
}
