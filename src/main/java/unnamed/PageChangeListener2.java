/*
 * Pager listener that keeps the SKU presenter's detail panel in step with the selected page: page
 * 1 logs a pull-up click and opens the panel, and any other page closes it.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.activity.BizDetailActivity;
import com.taobao.statistic.TBS;

public class PageChangeListener2 implements ViewPager.OnPageChangeListener {

	final BizDetailActivity activity;

	public PageChangeListener2(BizDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int pageIndex) {
		// With no detail panel, page changes are ignored entirely, including the statistic.
		if (BizDetailActivity.SkuPresenter.getDetailPanel(BizDetailActivity.getSkuPresenter(activity)) != null) {
			if (pageIndex == 1) {
				TBS.Page.buttonClicked(TbsConstants.pull_up.name());
				BizDetailActivity.SkuPresenter.getDetailPanel(BizDetailActivity.getSkuPresenter(activity))
						.open();
			} else {
				BizDetailActivity.SkuPresenter.getDetailPanel(BizDetailActivity.getSkuPresenter(activity))
						.close();
			}
		}
	}
}
