/*
 * Runs the inherited decrease-quantity handling and then reports a purchases_reduce button click.
 */
package unnamed;

import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.statistic.TBS;
import com.taobao.tao.purchase.event.DecreaseQuantitySubscriber;

public class DecreaseQuantityHandler extends DecreaseQuantitySubscriber {
    @Override
    public void inform(ArgsEvent evt) {
        super.inform(evt);
        TBS.Page.buttonClicked(TbsConstants.purchases_reduce.name());
    }
}
