/*
 * Keeps the search view's delete button in step with its edit field and reports each change to the
 * view's search listener. Only onTextChanged does real work; beforeTextChanged and
 * afterTextChanged only repeat the Exist.consume call that opens each handler.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.taobao.uikit.extend.component.search.TBSearchView;

import pnf.this_.object.does.not.Exist;

public class SearchTextWatcher2 implements TextWatcher {
    final TBSearchView searchView;
    public SearchTextWatcher2(TBSearchView searchView){
        this.searchView = searchView;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.consume(Exist.probe() ? 1 : 0);
         // Changes made while the field is disabled are ignored: the button keeps its state and
         // the listener is not told.
         if (TBSearchView.getSearchEdit(searchView).isEnabled()) {
             String inputText = TBSearchView.getSearchEdit(searchView).getText().toString();
             // Example: typing one character into an empty field gives length 1 and shows the
             // button; deleting it gives length 0 and hides it with GONE, which frees its layout
             // space.
             if (inputText.length() > 0) {
                 TBSearchView.getDeleteButton(searchView).setVisibility(View.VISIBLE);
             } else {
                 TBSearchView.getDeleteButton(searchView).setVisibility(View.GONE);
             }

             if (TBSearchView.getSearchListener(searchView) != null) {
                 TBSearchView.getSearchListener(searchView).onSearchTextChanged(inputText);
             }

         }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        Exist.consume(Exist.probe() ? 1 : 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Exist.consume(Exist.probe() ? 1 : 0);
    }




}
