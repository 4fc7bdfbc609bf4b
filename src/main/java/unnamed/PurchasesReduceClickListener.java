/*
 * Minus-button handler for the order-number fragment. It records a TBS click, shows the result of
 * access$006 as text in the view returned by access$100, and then calls access$200 and access$300
 * with 6.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailOrderNumberFragment;
import com.taobao.statistic.TBS;

public class PurchasesReduceClickListener implements View.OnClickListener {
    final BizDetailOrderNumberFragment fragment;
    
    public PurchasesReduceClickListener(BizDetailOrderNumberFragment bizDetailOrderNumberFragment) {
	this.fragment = bizDetailOrderNumberFragment;
    }
    
    public void onClick(View button) {
	//TBS UT记录
	TBS.Page.buttonClicked(TbsConstants.purchases_reduce.name());
	
	// The text is set before access$200 runs, so it already shows the new number when that call
	// runs.
	BizDetailOrderNumberFragment.access$100(fragment).setText(String.valueOf(BizDetailOrderNumberFragment.access$006(fragment)));
	BizDetailOrderNumberFragment.access$200(fragment);
	BizDetailOrderNumberFragment.access$300(fragment, 6);
    }
}
