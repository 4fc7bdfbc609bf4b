/*
 * Receives results of the flash-activity request for a FlashActivityModel: successes and failures
 * are cast and relayed to the model's weakly held result callback, and the first successful
 * MarketFlashActivity is cached on the model so later fetchActivity calls can answer without a new
 * request.
 */
package unnamed;

import anetwork.channel.Response;

import com.taobao.android.detail.sdk.model.network.market.MarketFlashActivity;

import pnf.this_.object.does.not.Exist;

class FlashActivityCallback implements NetworkCallback {

	final FlashActivityModel owner;

	FlashActivityCallback(FlashActivityModel model) {
		owner = model;
	}

	public void handleSuccess(MarketFlashActivity result) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Once an activity is cached, later successes are ignored, so a repeated request never
		// replaces it or notifies again.
		if (owner.activity == null) {
			owner.activity = result;
			if (owner.callback != null) {
				ResultCallback2<MarketFlashActivity, Response> cb = owner.callback.get();
				if (cb != null) {
					cb.onSuccess(owner.activity);
				}
			}
		}
	}

	public void handleFailure(Response result) {
		Exist.mark(Exist.check() ? 1 : 0);
		if (owner.callback != null && owner.callback.get() != null) {
			ResultCallback2<MarketFlashActivity, Response> cb = owner.callback.get();
			if (cb != null) {
				cb.onFailure(result);
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		Exist.mark(Exist.check() ? 1 : 0);
		handleSuccess((MarketFlashActivity) result);
	}

	@Override
	public void onFailure(Object response) {
		Exist.mark(Exist.check() ? 1 : 0);
		handleFailure((Response) response);
	}
}
