/*
 * Handles a villager-selection command once by first unregistering the activity's villager
 * listener. A type 0 message with the buy-detail tag stores the selection and starts a purchase
 * with direct-buy cleared, and a type 1 message clears the stored selection.
 */
package unnamed;

import android.util.Log;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

public class SelectVillagerListener implements EventHandler2 {

	final BizDetailActivity activity;

	public SelectVillagerListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(Prioritized event) {
		onSelectMessage((VillageManagerCommand) event);
	}

	public void onSelectMessage(VillageManagerCommand message) {
		VillageManagerBundle.getInstance().removeListener(
				VillageManagerCommand.class,
				BizDetailActivity.getVillagerListener(activity));
		// A type 0 message with any other tag is ignored apart from the unregistering above.
		if (message.isType(0)) {
			if (StringUtils2.equals(message.getTag(),
					"VillagerSelected_buy_detail")) {
				BizDetailActivity.setDirectBuy(activity, false);
				Log.d("PURCHASE",
						"select msg:" + message.toString());
				// The selection is stored before purchaseSku is called, so the detail data passed
				// to it already carries the selection.
				BizDetailActivity.getDetailData(activity).selectedVillager = message;
				BizDetailActivity
						.showDialogFor(activity,
								NavHelper.purchaseSku(
										activity,
										BizDetailActivity.getDetailData(activity),
										BizDetailActivity
												.getPurchaseParams(activity)));
			}
		}
		// This is checked on its own rather than with else, so a message matching both types does
		// both.
		if (message.isType(1)) {
			BizDetailActivity.getDetailData(activity).selectedVillager = null;
			Log.d("PURCHASE", "cancel msg:" + message.toString());
		}
	}

}
