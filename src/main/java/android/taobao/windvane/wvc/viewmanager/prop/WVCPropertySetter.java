/*
 * Base for converters that apply one raw property string to a view: extractProp turns the string
 * into the typed value a subclass needs, and updateView reflectively calls the manager's setter
 * with either (view, value) or, for grouped properties, (view, index, value). Both argument arrays
 * are static and shared by every instance; each call refills them and then clears them.
 */
package android.taobao.windvane.wvc.viewmanager.prop;

import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WVCPropertySetter {

    /**
     * An index equal to NO_GROUP selects the two-argument call; any other index is passed to the
     * setter as its group position.
     */
    public static final int NO_GROUP = -1;
    private static final Object[] VIEW_MGR_ARGS = new Object[2];
    private static final Object[] VIEW_MGR_GROUP_ARGS = new Object[3];

    private int index = 0; // 组属性的索引
    private Method setter;


    public WVCPropertySetter(int index, Method setter) {
        this.index = index;
        this.setter = setter;
    }

    public void updateView(WVCViewManager manager, View view, String rawValue) {
        try {
            /**
             * setter方法通过反射调用，
             * 参数值由extractProp()转换为setter方法所需的类型
             */
            if(index == NO_GROUP) {
                VIEW_MGR_ARGS[0] = view;
                // extractProp runs inside the try, so a parse failure is caught and printed just
                // like a failure inside the setter.
                VIEW_MGR_ARGS[1] = extractProp(rawValue);
                setter.invoke(manager, VIEW_MGR_ARGS);
            } else {
                VIEW_MGR_GROUP_ARGS[0] = view;
                VIEW_MGR_GROUP_ARGS[1] = index;
                VIEW_MGR_GROUP_ARGS[2] = extractProp(rawValue);
                setter.invoke(manager, VIEW_MGR_GROUP_ARGS);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Clearing after every call, whether it succeeded or failed, stops the shared arrays
            // from keeping the last view and value alive.
            VIEW_MGR_ARGS[0] = null;
            VIEW_MGR_ARGS[1] = null;
            VIEW_MGR_GROUP_ARGS[0] = null;
            VIEW_MGR_GROUP_ARGS[1] = null;
            VIEW_MGR_GROUP_ARGS[2] = null;
        }

    }

    /**
     * 将样式属性按照指定类型处理
     *
     * @param rawString 未解析的样式属性字符串
     * @return processedValue the value which has already been processed
     */
    protected abstract Object extractProp(String rawString);

}
