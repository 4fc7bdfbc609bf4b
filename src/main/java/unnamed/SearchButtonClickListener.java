/*
 * Click handler that runs the search on the TBSearchView it wraps, through that class's static
 * performSearch accessor rather than an instance call.
 */
package unnamed;

import android.view.View;

import com.taobao.uikit.extend.component.search.TBSearchView;

import pnf.this_.object.does.not.Exist;

public class SearchButtonClickListener implements View.OnClickListener {
    final TBSearchView searchView;
    public SearchButtonClickListener(TBSearchView searchView){
        this.searchView = searchView;
    }
    @Override
    public void onClick(View view) {
        Exist.consume(Exist.probe() ? 1 : 0);
         TBSearchView.performSearch(searchView);
    }
}
