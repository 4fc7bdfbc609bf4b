package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Asks whether a cart request that failed should be sent again: the confirm button calls the
 * callback's onSuccess, the cancel button its onError. Both close the dialog.
 */
public class ConfirmDialog {

    private final CartDialog dialog;

    public ConfirmDialog(Context context, final Callback callback) {
        dialog = new CartDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("网络不给力，是否重新加载？");
        dialog.setPositiveText("重新加载");
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onError();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
