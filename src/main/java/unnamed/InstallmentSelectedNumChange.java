package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

/**
 * The record of an installment's number change, taken with the number chosen before: undoing it
 * puts that number back.
 */
public class InstallmentSelectedNumChange implements Callback3 {
	final InstallmentComponent component;
	final int selectedNum;

	public InstallmentSelectedNumChange(InstallmentComponent component, int selectedNum) {
		this.component = component;
		this.selectedNum = selectedNum;
	}

	@Override
	public void run() {
		InstallmentComponent.getFieldsView(component).put("selectedNum", selectedNum);
	}
}
