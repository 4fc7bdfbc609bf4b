/*
 * Receives the clicked view; CopyPopupWindow calls it after copying text.
 */
package unnamed;

import android.view.View;

public interface ViewClickCallback {
    public void onViewClicked(View view);
}
