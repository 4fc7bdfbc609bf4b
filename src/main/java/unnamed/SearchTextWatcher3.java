/*
 * Text watcher on the friend search box that refilters the friends adapter with the full current
 * text after each change. The before-change and on-change callbacks do nothing. FriendListUpdater
 * applies the same filter once the list loads, so the groups shown match the search text both
 * during and after loading.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;

import pnf.this_.object.does.not.Exist;

public class SearchTextWatcher3 implements TextWatcher{
    final AtmFriendsActivity.FriendsAdapter holder;
    public SearchTextWatcher3(AtmFriendsActivity.FriendsAdapter holder) {
        this.holder = holder;
	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		Exist.consume(Exist.check() ? 1 : 0);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		Exist.consume(Exist.check() ? 1 : 0);
	}

	public void afterTextChanged(Editable s) {
		Exist.consume(Exist.check() ? 1 : 0);
		AtmFriendsActivity.FriendsAdapter.filter(holder, s.toString());
	}
}
