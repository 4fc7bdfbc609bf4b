/*
 * Touch listener on the friend search box that logs an input_box event when a touch ends with
 * ACTION_UP. It returns false and leaves the event unconsumed, so the view's own touch handling
 * still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmFriendsActivity;
import com.alibaba.icbu.openatm.constant.TBSConstants;

import pnf.this_.object.does.not.Exist;

public class SearchBoxTouchListener implements View.OnTouchListener{
    final AtmFriendsActivity.FriendsAdapter holder;
    public SearchBoxTouchListener(AtmFriendsActivity.FriendsAdapter holder) {
        this.holder = holder;
	}

	public boolean onTouch(View v, MotionEvent event) {
	    Exist.consume(Exist.check() ? 1 : 0);
	    if ( event.getAction() == MotionEvent.ACTION_UP ) {
	        AppEnv.getProvider().logEvent(TBSConstants.input_box.name());
	    }
		return false;
	}
}
