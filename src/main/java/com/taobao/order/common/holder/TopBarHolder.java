/*
 * Frame holder for the top action bar: it inflates the bar layout, gives the back button an
 * accessibility description, and makes that button finish the activity. Its nested Factory is
 * registered for both list and detail top bars.
 */
package com.taobao.order.common.holder;

import android.view.View;
import android.widget.TextView;

import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsFrameHolder;
import com.taobao.order.common.IFrameHolderFactory;
import com.taobao.trade.order.core.R;

public class TopBarHolder extends AbsFrameHolder {

    public TopBarHolder(AbsActivity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.order_actionbar, parentContainer);
        // The lookup searches the view that inflate returned, which is parentContainer when that
        // is non-null.
        TextView leaveBtn = (TextView) view.findViewById(R.id.btn_back);

        // The description is the order_leave string followed by the button's own text, so screen
        // readers announce both.
        leaveBtn.setContentDescription(activity.getString(R.string.order_leave) + leaveBtn.getText());
        leaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping back finishes the owning activity, which closes this screen.
                if(activity != null){
                    activity.finish();
                }
            }
        });

        return view;
    }

    public static class Factory implements IFrameHolderFactory<TopBarHolder> {

        @Override
        public TopBarHolder create(AbsActivity absActivity) {
            return new TopBarHolder(absActivity);
        }
    }
}
