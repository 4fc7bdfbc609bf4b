/*
 * Contact-agent click handler: it logs the button click, then opens chat with the detail data and
 * agent params only when detail data exists and its status is successful.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.statistic.TBS;

public class ContactAgentClickListener implements View.OnClickListener {

	final BizDetailActivity activity;

	public ContactAgentClickListener(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		TBS.Page.buttonClicked(TbsConstants.contact_agent.name());

		if (BizDetailActivity.getDetailData(activity) != null
				&& BizDetailActivity.getDetailData(activity).status.isSuccess()) {
			// Any exception from opening chat is logged and kept inside the click handler rather
			// than thrown on.
			try {
				NavHelper.openChat(activity,
						BizDetailActivity.getDetailData(activity),
						BizDetailActivity.getAgentParams(activity));
			} catch (Exception e) {
				LogUtils2.logThrowable(e);
			}

		}
	}
}
