/*
 * Starts a search from the keyboard's search key, using the text field's current contents.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class SearchActionListener implements TextView.OnEditorActionListener {

    final SearchMainActivity activity;

    public SearchActionListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    // 点击键盘搜索按钮执行搜索事件，搜索的字符串是文本框中的字符串
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled and consumed by returning true; any other action
        // returns false so the default editor handling still runs. The text is passed untrimmed.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
            SearchMainActivity.search(activity, v.getText().toString());
            return true;
        }
        return false;
    }
}
