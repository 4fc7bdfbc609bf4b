/*
 * Reacts to the agency-pay checkbox of an AgencyPayHolder and keeps the holder's checked flag in
 * step with the box, showing a tip toast and reporting a pay_for_another click on the first check.
 */
package unnamed;

import android.widget.CompoundButton;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.statistic.TBS;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

class AgencyPayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AgencyPayHolder holder;

    AgencyPayCheckListener(AgencyPayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the holder is bound to the AGENCY_PAY component; any other tag leaves the
        // flag untouched.
        if (ComponentTag.AGENCY_PAY.F.equals(holder.getBoundComponent().getTag())) {
            if (isChecked) {

                // The flag makes the toast and click event fire only on a change from unchecked to
                // checked, not on repeated checked callbacks.
                if (!holder.checked) {
                    DialogHelper.showImageTextToast(
                            ActivityStack.getTopActivity(),
                            AppResources6.DrawableRes.toast_info,
                            buttonView.getResources().getString(AppResources6.StringRes.agency_alipay_tip)
                    );
                    TBS.Page.buttonClicked(TbsConstants.pay_for_another.name());
                }
                holder.checked = true;
            } else {
                holder.checked = false;
            }
        }
    }
}
