/*
 * Static slots, tagged @ExternalInject, for the bottom bar and seckill definitions; they stay null
 * until something assigns them.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * @Description: 外部的注入
 */

public class ExternalInjects {

    @ExternalInject
    public static BottomBarDefinition barDefinition;

    @ExternalInject
    public static SeckillInjectDefinition seckillDefinition;

    @ExternalInject
    public static SeckillBarDefinition seckillBarDefinition;
}
