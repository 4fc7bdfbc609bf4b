/*
 * A tap on the seckill bottom bar posts a new PlainItemTwo to EventCenterManager together with the
 * holder's activity; the tapped view itself is not used.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;

public class SeckillClickListener2 implements View.OnClickListener {

    final BottomBarSeckillViewHolder holder;

    public SeckillClickListener2(BottomBarSeckillViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EventCenterManager.post(
            BottomBarSeckillViewHolder.getActivity(holder),
            new PlainItemTwo()
        );
    }
}
