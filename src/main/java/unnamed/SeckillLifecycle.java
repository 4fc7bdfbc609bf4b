package unnamed;

/**
 * @Description: 秒杀的生命周期接口
 */

public interface SeckillLifecycle {

    /**
     * show time.
     */
    public void show();

    /**
     * hide time.
     */
    public void hide();

}
