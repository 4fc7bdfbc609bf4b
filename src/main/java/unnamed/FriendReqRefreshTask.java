/*
 * Runs on the activity's UI handler after a background delete and removes the request with the
 * parent thread's id from the activity.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

class FriendReqRefreshTask implements Runnable {

	final FriendReqTrackThread parent;

	FriendReqRefreshTask(FriendReqTrackThread parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Exist.mark(Exist.isPresent() ? 1 : 0);
		AtmSysFrdReqActivity.removeRequest(parent.activity, parent.requestId);
	}

}
