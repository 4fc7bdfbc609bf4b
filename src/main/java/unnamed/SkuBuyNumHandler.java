/*
 * Handler callback: for message code 6, copies the buy button's current order quantity into the
 * fragment's SKU state, if that state exists. Returns true for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taobao.cun.bundle.detail.fragment.BizDetailSkuFragment;

public class SkuBuyNumHandler implements Handler.Callback {
	final BizDetailSkuFragment fragment;

	public SkuBuyNumHandler(BizDetailSkuFragment bizDetailSkuFragment) {
		this.fragment = bizDetailSkuFragment;
	}

	@Override
	public boolean handleMessage(Message message) {
		if (message.what == 6)
			if (fragment.skuCookie != null)
				this.fragment.skuCookie.setBuyNums(this.fragment.mBuyButton.getOrder());
		return true;
	}
}
