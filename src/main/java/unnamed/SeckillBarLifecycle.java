package unnamed;

/**
 * @Description: 底栏的生命周期接口
 */

public interface SeckillBarLifecycle {


    /**
     * show time.
     */
    public void onShow();

    /**
     * hide time.
     */
    public void onHide();
}
