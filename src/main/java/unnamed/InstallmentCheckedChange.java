package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

/**
 * The record of an installment's checked change, taken with the value being applied: undoing it
 * puts back the opposite of that value.
 */
public class InstallmentCheckedChange implements Callback3 {
	final InstallmentComponent component;
	final boolean checked;

	public InstallmentCheckedChange(InstallmentComponent component, boolean checked) {
		this.component = component;
		this.checked = checked;
	}

	@Override
	public void run() {
		InstallmentComponent.getFields(component).put("checked", !checked);
	}
}
