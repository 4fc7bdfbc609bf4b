/*
 * Background thread that marks the accepted request's sender as a friend contact; it reaches the
 * request through the handler's listener.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RefreshThread extends Thread{

	final AcceptHandler handler;

	RefreshThread(AcceptHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		ContactSyncHelper.setContactTypeFriend(handler.listener.request.getName());
	}
}
