package unnamed;

import android.view.View;

/**
 * Makes and binds the native view of an item whose dynamic template cannot be shown.
 */
public interface ViewRestorer {

    View restoreToNativeMake(Object data);

    void restoreToNativeBind(View view, Object data);
}
