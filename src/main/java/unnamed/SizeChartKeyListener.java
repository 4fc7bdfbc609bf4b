/*
 * Consumes the back key only when fragment.goBack() reports that it handled the step. Other keys
 * never reach goBack; they return false and get the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.taobao.android.detail.fragment.size.TBSizeChartFragment;

public class SizeChartKeyListener implements DialogInterface.OnKeyListener {

    /**
     * 触发该listener的父fragment
     */
    final TBSizeChartFragment fragment;

    public SizeChartKeyListener(TBSizeChartFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && fragment.goBack();
    }
}
