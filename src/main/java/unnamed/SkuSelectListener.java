/*
 * Applies one option being checked or unchecked to the fragment's SKU properties, then refreshes
 * the parts of the screen that depend on it. The listener finds the property that holds the
 * clicked value, then updates the checked flags and the property's chosen value. It then calls
 * updateCount, initBuyNumButton and updatePromotion in that order. If no property holds the value,
 * nothing changes.
 */
package unnamed;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.detail.fragment.BizDetailSkuFragment;
import com.taobao.cun.bundle.detail.fragment.ItemSelectFragment;
import com.taobao.statistic.TBS;
import com.taobao.wireless.detail.model.vo.sku.PropItemVO;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

public class SkuSelectListener implements ItemSelectFragment.OnItemSelectedListener {
	final BizDetailSkuFragment fragment;

	public SkuSelectListener(BizDetailSkuFragment bizDetailSkuFragment) {
		this.fragment = bizDetailSkuFragment;
	}

	@Override
	public void onItemSelected(String value, boolean checked) {
		TBS.Page.buttonClicked(TbsConstants.choose_sku.name());
		PropItemVO selectedItem = null;
		PropValuesVO selectedValue = null;
		if (this.fragment.skuCookie.getSkuProps() != null) {
			// the last prop item that holds the value wins
			for (PropItemVO propItem : this.fragment.skuCookie.getSkuProps()) {
				for (PropValuesVO propValue : propItem.values) {
					if (propValue.propValue.equals(value)) {
						selectedItem = propItem;
						selectedValue = propValue;
						// The break leaves only the inner loop, so the remaining properties are
						// still searched.
						break;
					}
				}
			}
		}
		if (selectedItem != null) {
			if (checked) {
				// Checking a value first unchecks its siblings, so each property ends with exactly
				// one checked value.
				for (PropValuesVO propValue : selectedItem.values) {
					propValue.checked = false;
				}
				selectedValue.checked = true;
				selectedItem.checked = true;
				selectedItem.propValue = selectedValue.propValue;
			} else {
				selectedValue.checked = false;
				selectedItem.checked = false;
				selectedItem.propValue = null;
				// Unchecking also clears the stored SKU id along with the property's chosen value.
				this.fragment.skuCookie.setSkuId(null);
			}
			this.fragment.updateCount();
			this.fragment.initBuyNumButton();
			this.fragment.updatePromotion();
		}
	}
}
