/*
 * Click handler that records a TBS button click under TbsConstants.back_top and then calls
 * onBackPressed on the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailMoreFragment;
import com.taobao.statistic.TBS;

public class BackTopClickListener implements View.OnClickListener{
    final BizDetailMoreFragment fragment;
    
    public BackTopClickListener(BizDetailMoreFragment bizDetailMoreFragment) {
	this.fragment = bizDetailMoreFragment;
    }
    
    public void onClick(View button) {
	//TBS UT记录
	TBS.Page.buttonClicked(TbsConstants.back_top.name());
	
	// Needs the fragment to be attached, since getActivity() returns null otherwise.
	fragment.getActivity().onBackPressed();
    }
}
