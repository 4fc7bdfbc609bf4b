package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

/**
 * @Description: 秒杀入口的定义
 */

public interface SeckillInjectDefinition extends Definition {

    /**
     * 获取秒杀的入口View
     */
    public SeckillLifecycle getSeckillView(Context context);

    /**
     * 获取秒杀的事件处理器
     */
    public SeckillActionHandler getActionHandler();
}
