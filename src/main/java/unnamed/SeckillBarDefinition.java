/*
 * Definition supplied from outside for the seckill bottom bar: for a given context, it returns the
 * bar's action listener and a lifecycle object with onShow and onHide hooks.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.detail.kit.view.holder.bottombar.BottomBarSeckillViewHolder;
import com.taobao.tao.purchase.inject.Definition;

/**
 * @Description: 秒杀底栏的定义
 */

public interface SeckillBarDefinition extends Definition {


    public BottomBarSeckillViewHolder.SeckillActionListener getBarViewHolder(Context context);

    public SeckillBarLifecycle getBarLifecycle(Context context);
}
