/*
 * Opens a length-limited quantity editor when an editQuantity event arrives.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class EditQuantityHandler implements EventSubscriber {
    @Override
    public void inform(BaseEvent evt) {
        showQuantityEditor((ArgsEvent) evt);
    }

    public void showQuantityEditor(ArgsEvent evt) {
        // Expects args[0] to be the QuantityItem and args[1] a View whose context is an Activity;
        // other shapes make these casts throw.
        Object[] args = evt.getArgs();
        QuantityItem item = (QuantityItem) args[0];
        View target = (View) args[1];
        Activity context = (Activity) target.getContext();

        new LengthLimitedQuantityDialog(context).show(item);
    }
}
