/*
 * Click handler that empties the search view's edit field by setting its text to an empty string,
 * so text watchers on that field are notified as for any other edit.
 */
package unnamed;

import android.view.View;

import com.taobao.uikit.extend.component.search.TBSearchView;

import pnf.this_.object.does.not.Exist;

public class SearchClearClickListener implements View.OnClickListener {
    final TBSearchView searchView;
    public SearchClearClickListener(TBSearchView searchView){
        this.searchView = searchView;
    }
    @Override
    public void onClick(View v) {
        Exist.consume(Exist.probe() ? 1 : 0);
         TBSearchView.getSearchEdit(searchView).setText("");
    }
}
