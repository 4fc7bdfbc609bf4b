/*
 * One-shot TabIndexEvent handler registered while the red packet flow waits for login.
 */
package unnamed;

import android.content.Context;

class RedPacketEventListener implements EventHandler2 {

	final PersonalCenterService owner;
	final Context context;

	RedPacketEventListener(PersonalCenterService owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onEvent(Prioritized event) {

		this.handleRedPacketEvent((TabIndexEvent) event);
	}

	public void handleRedPacketEvent(final TabIndexEvent event) {
		// Only tab index 1 opens the red packet page.
		if (event.getIndex() == 1) {
			PersonalCenterService.launchRedPacketFromTab(owner, context);
		}
		// The listener unregisters on whatever index arrives, so a tab event with another index
		// ends the wait without opening the page.
		PersonalCenterBundle.getInstance().removeListener(TabIndexEvent.class,
				owner.tabIndexListener);
	}
}
