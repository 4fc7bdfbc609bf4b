/*
 * On click, wraps the item id and the start and end times captured at bind into ActivityParams. It
 * then posts an ActivityItem through the owning bar's context.
 */
package unnamed;

import android.view.View;

class JhsBuyClickListener implements View.OnClickListener {

    final JhsBottomBarBuy owner;
    final String itemId;
    final long startTime;
    final long endTime;

    JhsBuyClickListener(JhsBottomBarBuy bar,String itemId, long st, long et) {
        this.owner = bar;
        this.itemId = itemId;
        this.startTime=st;
        this.endTime=et;
    }

    @Override
    public void onClick(View v) {
        ActivityParams param = new ActivityParams(itemId, startTime, endTime);
        ActivityItem action = new ActivityItem(param);
        EventCenterManager.post(owner.context, action);
    }
}
