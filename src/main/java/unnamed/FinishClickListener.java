/*
 * Click listener that closes the screen: any click finishes the Activity it was given, whichever
 * view was clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.android.trade.cart.ui.view.CartTitleView;

import pnf.this_.object.does.not.Exist;

public class FinishClickListener implements View.OnClickListener {

    final CartTitleView titleView;
    final Context context;

    /**
     * The context must be an Activity, because onClick casts it; any other Context type fails with
     * ClassCastException on click.
     */
    public FinishClickListener(CartTitleView view, Context context) {
        this.titleView = view;
        this.context  = context;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        ((Activity)context).finish();
    }
}
