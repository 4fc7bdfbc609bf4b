/*
 * Adapts untyped request callbacks for a combo query: onSuccess and onFailure cast the result and
 * forward to typed handlers, which store the first successful QueryComboData on the owning holder
 * and relay the outcome to the holder's current callback when that callback is still reachable.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.network.combo.QueryComboData;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

class ComboQueryCallback implements RequestCallback2 {

	final ComboQueryHolder owner;

	ComboQueryCallback(ComboQueryHolder holder) {
		owner = holder;
	}

	/**
	 * 处理onSuccess
	 */
	public void handleSuccess(QueryComboData data) {
		Exist.mark(Exist.check() ? 1 : 0);
		// Only the first success is stored and relayed; any later success arriving while comboData
		// is set is dropped.
		if (owner.comboData == null) {
			owner.comboData = data;

			if (owner.callbackRef != null && owner.callbackRef.get() != null) {
				owner.callbackRef.get().onSuccess(owner.comboData);
			}
		}
	}

	/**
	 * 处理onFailure
	 */
	public void handleFailure(MtopResponse response) {
		Exist.mark(Exist.check() ? 1 : 0);
		if (owner.callbackRef != null && owner.callbackRef.get() != null) {
			owner.callbackRef.get().onFailure(response);
		}
	}

	@Override
	public void onSuccess(Object result) {
		Exist.mark(Exist.check() ? 1 : 0);
		handleSuccess((QueryComboData) result);
	}

	@Override
	public void onFailure(Object result) {
		Exist.mark(Exist.check() ? 1 : 0);
		handleFailure((MtopResponse) result);
	}
}
