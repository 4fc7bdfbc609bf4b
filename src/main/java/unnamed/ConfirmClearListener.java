/*
 * Runs the confirmed clear: it empties the activity's history list, records a "clear_history"
 * click event, then tells the history adapter its data changed so the list redraws empty.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.business.search.activity.SearchMainActivity;
import com.taobao.statistic.TBS;

class ConfirmClearListener implements View.OnClickListener {
    final ClearHistoryClickListener parent;

    ConfirmClearListener(ClearHistoryClickListener clearListener) {
        this.parent = clearListener;
    }

    @Override
    public void onClick(View v) {
        // 删除所有记录
        SearchMainActivity.getHistory(parent.activity).clear();
        // Clearing the list does not refresh the view by itself; the adapter notification below
        // must follow the clear or the old rows stay on screen.
        TBS.Page.buttonClicked("clear_history");
        // 更新历史记录
        SearchMainActivity.getHistoryAdapter(parent.activity).notifyDataSetChanged();
    }
}
