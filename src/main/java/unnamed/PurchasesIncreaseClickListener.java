/*
 * Plus-button handler for the order-number fragment. It records a TBS click, shows the result of
 * access$004 as text in the view returned by access$100, and then calls access$200 and access$400
 * with 6.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailOrderNumberFragment;
import com.taobao.statistic.TBS;

public class PurchasesIncreaseClickListener implements View.OnClickListener {
    final BizDetailOrderNumberFragment fragment;
    
    public PurchasesIncreaseClickListener(BizDetailOrderNumberFragment bizDetailOrderNumberFragment) {
	this.fragment = bizDetailOrderNumberFragment;
    }
    
    public void onClick(View button) {
	//TBS UT记录
	TBS.Page.buttonClicked(TbsConstants.purchases_increase.name());
	
	// String.valueOf turns the returned number into the displayed text, e.g. 3 becomes "3".
	BizDetailOrderNumberFragment.access$100(fragment).setText(String.valueOf(BizDetailOrderNumberFragment.access$004(fragment)));
	BizDetailOrderNumberFragment.access$200(fragment);
	// The reduce handler passes the same 6 to access$300.
	BizDetailOrderNumberFragment.access$400(fragment, 6);
    }
}
