/*
 * Click handler that hides the filter list of the TBFilterFragment it was built with; it holds
 * that fragment reference for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.taobao.uikit.extend.component.filter.TBFilterFragment;

import pnf.this_.object.does.not.Exist;

public class FilterCloseListener implements View.OnClickListener {
    final TBFilterFragment fragment;
    public FilterCloseListener(TBFilterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Exist.consume(Exist.probe() ? 1 : 0);
        fragment.hideFilterList();
    }
}
