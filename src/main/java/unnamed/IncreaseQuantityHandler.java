/*
 * Runs the inherited increase-quantity handling and then reports a purchases_increase button
 * click.
 */
package unnamed;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.event.IncreaseQuantitySubscriber;

public class IncreaseQuantityHandler extends IncreaseQuantitySubscriber {
    @Override
    public void inform(ArgsEvent evt) {
        super.inform(evt);
        TBS.Page.buttonClicked(TbsConstants.purchases_increase.name());
    }
}
