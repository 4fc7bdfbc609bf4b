/*
 * Runs on the activity's UI handler and applies the looked-up contact as the request state for the
 * item whose id the parent listener holds.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.seller.AtmSysFrdReqActivity;

import pnf.this_.object.does.not.Exist;

class FriendRequestPoster implements Runnable {

    final FriendRequestListener parent;

    final Song request;

    FriendRequestPoster(FriendRequestListener parent, Song request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AtmSysFrdReqActivity.setRequestState(parent.activity, request, parent.data.getId());
    }
}
