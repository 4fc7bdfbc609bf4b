/*
 * Runs the search view's search when the keyboard reports the Search action or IME_NULL, which an
 * Enter key press produces; other actions are left to the editor.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taobao.uikit.extend.component.search.TBSearchView;

import pnf.this_.object.does.not.Exist;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final TBSearchView searchView;
    public SearchEditorActionListener(TBSearchView searchView){
        this.searchView = searchView;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Exist.consume(Exist.probe() ? 1 : 0);
         // Returning true marks the action handled; any other action id, such as Done or Next,
         // returns false so default handling still runs.
         if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
             TBSearchView.performSearch(searchView);
             return true;
         }
         return false;
    }
}
