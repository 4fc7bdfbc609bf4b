/*
 * Address-selection subscriber that only delegates to the inherited SelectAddressSubscriber
 * behavior.
 */
package unnamed;

import com.taobao.tao.purchase.event.SelectAddressSubscriber;

public class SelectAddressHandler extends SelectAddressSubscriber {
    @Override
    public void inform(ArgsEvent evt) {
        super.inform(evt);
    }
}
