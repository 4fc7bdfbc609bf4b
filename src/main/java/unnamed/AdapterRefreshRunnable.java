/*
 * Runs on the UI thread to tell the activity's message adapter that its data changed. The adapter
 * is checked again because it may be null by the time this runs.
 */
package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

	class AdapterRefreshRunnable implements Runnable {
		final AdapterRefreshCallback owner;

		AdapterRefreshRunnable(AdapterRefreshCallback owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			Exist.b(Exist.a() ? 1 : 0);
			if (TalkingActivity.getMessageAdapter(this.owner.activity) != null) {
				TalkingActivity.getMessageAdapter(this.owner.activity).notifyDataSetChanged();
			}

		}
	}
