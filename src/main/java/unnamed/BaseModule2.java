/*
 * Abstract base for promotion modules. It holds a context, an accuracy and a list of sensor event
 * items, and wraps the BaseLifecycle calls to log each phase with the module's name.
 */
package unnamed;

import android.content.Context;
import android.taobao.promotion.core.Module;

import java.util.List;

/**
 * 模块基类。
 */
public abstract class BaseModule2 extends BaseLifecycle implements Module {

    /**
     * context.
     */
    protected Context context;

    /**
     * 精度.
     */
    protected Module.Accuracy accuracy;

    /**
     * This class never creates the list; a subclass must assign one before a(...) appends to it.
     */
    protected List<SensorListener_SensorEvent> items;

    @Override
    public void a(SensorListener_SensorEvent item) {
        items.add(item);
    }

    /**
     * Getter method for the field <tt>items</tt>.
     *
     * @return Returns the items.
     */
    public List<SensorListener_SensorEvent> getItems() {
        // Returns the live list, so changes made by callers are seen by the module.
        return items;
    }

    @Override
    public void initialize() {
        super.initialize();
        Logger2.debug(getClass().getName(), "模块初始化：" + getName());
    }

    @Override
    public void start() {
        super.start();
        Logger2.debug(getClass().getName(), "模块启动：" + getName());
    }

    @Override
    public void stop() {
        super.stop();
        Logger2.debug(getClass().getName(), "模块停止：" + getName());
    }
}
