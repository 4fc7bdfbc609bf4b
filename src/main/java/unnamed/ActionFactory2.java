/*
 * Maps an event code from the order screen to the presenter that handles that event, bound to the
 * given fragment. The branches are checked top to bottom, so the first match wins, and any code
 * not listed gets a plain OrderPresenter. Two more factories return a fixed FinishOperation and an
 * ItemOperation that also carries the code and item.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.ui.common.AbsFragment;

public class ActionFactory2 {

	/**
	 * Returns null only for a null fragment or an empty code; otherwise it always returns a
	 * presenter. The first four groups ignore case, but from "talkphone" on the match is exact, so
	 * "TalkPhone" falls through to the default.
	 */
	public static OrderPresenter createAction(AbsFragment fragment,String eventCode) {
		if ((fragment == null) || TextUtils.isEmpty(eventCode))
			return null;
		OrderPresenter o = null;
		if ("stepConfirm".equalsIgnoreCase(eventCode)|| "stepConfirmGood2".equalsIgnoreCase(eventCode)) {
			o = new StepConfirmOperation(fragment);
		} else if ("stepPay".equalsIgnoreCase(eventCode) 
				|| "confirmGood".equalsIgnoreCase(eventCode) || "helpPay".equalsIgnoreCase(eventCode)
				|| "pay".equalsIgnoreCase(eventCode) || "preAuth".equalsIgnoreCase(eventCode) || "stepConfirmGood".equalsIgnoreCase(eventCode) || "stepConfirm2".equalsIgnoreCase(eventCode)
				) {
			o = new DoPayOperation(fragment);
		} else if ("cancelOrder".equalsIgnoreCase(eventCode)) {
			o = new CancelReasonOperation(fragment);
		} else if ("delOrder".equalsIgnoreCase(eventCode)) {
			o = new FinishOnSuccessOperation(fragment);
		} else if ("talkphone".equals(eventCode)) {
			o = new CallPhoneOperation(fragment);
		} else if ("talkww".equals(eventCode)) {
			o = new ShowDetailOperation(fragment);
		} else if ("rateOrder".equals(eventCode)||"tmallRateOrder".equals(eventCode)) {
		    // The flag is false for the first-rating codes here and true for the append-rate codes
		    // in the next branch.
		    o = new ForceRefreshOperation(fragment,false);
		} else if ("appendRate".equals(eventCode)||"tmallAppendRate".equals(eventCode)) {
		    o = new ForceRefreshOperation(fragment,true);
		} else if ("viewLogistic".equals(eventCode)) {
		    o = new ViewLogisticsAction(fragment);
		}else{
		    // Unknown codes still get a presenter, so callers never need a null check once the
		    // inputs are valid.
		    o = new OrderPresenter(fragment);
		}
		return o;
	}
	
	public static OrderPresenter createDefaultAction(AbsFragment fragment){
	    return new FinishOperation(fragment);
	}
	
	public static OrderPresenter createItemAction(AbsFragment fragment,String eventCode,ItemComponent item){
	    return new ItemOperation(fragment, eventCode, item);
	}
}
