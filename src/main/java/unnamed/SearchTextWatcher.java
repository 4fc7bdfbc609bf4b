/*
 * Sends each edit of the delegate's search box out as a broadcast of the screen's search state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final OrderSearchDelegate owner;


    SearchTextWatcher(OrderSearchDelegate owner){
        this.owner = owner;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field text from the delegate, not the changed range in s.
        String input = this.owner.searchEditText.getText().toString();
        // Empty text sends false, true and an empty keyword; any other text sends true, false and
        // the text itself.
        if (TextUtils.isEmpty(input)){
            SearchBroadcasts.updateSearchState(this.owner.activity, false, true, "");
        }else{
            SearchBroadcasts.updateSearchState(this.owner.activity, true, false, input);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
