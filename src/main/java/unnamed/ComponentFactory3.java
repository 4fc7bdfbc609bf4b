/*
 * Generic contract that turns a model of type T into a component R.
 */
package unnamed;

import android.app.Activity;

/**
 * 组件工厂
 */
public interface ComponentFactory3<T, R> {

    public R createComponent(Activity activity, T model);
}
