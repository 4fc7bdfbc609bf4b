/*
 * Size-selection click handler that logs the click and, when detail data exists, opens the
 * presenter's SKU panel with two flags read from the trade node.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.statistic.TBS;

public class SizeSelectClickListener implements View.OnClickListener {

	final BizDetailActivity.SkuPresenter presenter;

	public SizeSelectClickListener(BizDetailActivity.SkuPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onClick(View arg0) {
		TBS.Page.buttonClicked(TbsConstants.choose_size.name());
		if (BizDetailActivity.getDetailData(presenter.activity) != null) {
			TradeNode tradeInfo = BizDetailActivity.getDetailData(presenter.activity)
					.getTradeNode();
			// A missing trade node makes both flags false, but the panel still opens.
			boolean needSize = tradeInfo != null && tradeInfo.b;
			boolean needStyle = tradeInfo != null && tradeInfo.a;
			BizDetailActivity.SkuPresenter.showSkuPanel(presenter, needSize, needStyle);
		}
	}

}
