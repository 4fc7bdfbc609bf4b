/*
 * Tab listener for the more-detail fragment's radio group: it records a TBS click for three known
 * tab ids and then hands the checked id to BizDetailMoreFragment.access$000.
 */
package unnamed;

import android.widget.RadioGroup;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailMoreFragment;
import com.taobao.statistic.TBS;

public class MoreTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    
    final BizDetailMoreFragment fragment;
    
    public MoreTabCheckListener(BizDetailMoreFragment bizDetailMoreFragment) {
	fragment = bizDetailMoreFragment;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
	//TBS UT记录
	if (checkedId == R.id.pic_and_text_detail) {
	    TBS.Page.buttonClicked(TbsConstants.graphic_details_tab.name());
	} else if (checkedId == R.id.product_data) {
	    TBS.Page.buttonClicked(TbsConstants.product_parameters_tab.name());
	} else if (checkedId == R.id.rate_info) {
	    TBS.Page.buttonClicked(TbsConstants.product_reviews_tab.name());
	}

	BizDetailMoreFragment.access$000(fragment, checkedId);
    }
}
