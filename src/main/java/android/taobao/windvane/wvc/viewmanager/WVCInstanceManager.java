/*
 * Process-wide registry that maps node names and view classes to their view managers. It also
 * caches, per manager class, the property setters built from annotated methods. The single
 * instance is created lazily under a lock and registers the default managers in its constructor.
 * Callers look up a manager by a node's name, then fetch that manager's setter map. The map is
 * filled on first request by scanning public methods for property annotations and instantiating
 * each annotation's setter type reflectively.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.taobao.windvane.wvc.view.WVCFrameLayout;
import android.taobao.windvane.wvc.view.WVCImageView;
import android.taobao.windvane.wvc.view.WVCTextView;
import android.taobao.windvane.wvc.view.framework.WVCRootView;
import android.taobao.windvane.wvc.view.sideBar.WVCSideBar;
import android.taobao.windvane.wvc.view.slider.WVCSliderView;
import android.taobao.windvane.wvc.view.slider.WVStatusView;
import android.taobao.windvane.wvc.view.tablebar.WVCTableBar;
import android.taobao.windvane.wvc.view.tableview.WVCListView;
import android.taobao.windvane.wvc.viewmanager.prop.WVCProperty;
import android.taobao.windvane.wvc.viewmanager.prop.WVCPropertyGroup;
import android.taobao.windvane.wvc.viewmanager.prop.WVCPropertySetter;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class WVCInstanceManager {
    private static WVCInstanceManager instance;

    /**
     * Keyed by getName(); a later registration under the same name replaces the earlier one.
     */
    private final Map<String, WVCViewManager> nameToViewManager = new HashMap<String, WVCViewManager>();
    private final Map<Class<? extends View>, WVCViewManager> viewToViewManager = new HashMap<Class<? extends View>, WVCViewManager>();

    /**
     * Caches name-to-setter maps per manager class; each class is scanned once by
     * getOrCreatePropSetter.
     */
    private final Map<Class<? extends WVCViewManager>,Map<String, WVCPropertySetter>> classToMap =
            new HashMap<Class<? extends WVCViewManager>, Map<String, WVCPropertySetter>>();

    private WVCInstanceManager() {
        registryDefaultViewManagers();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized WVCInstanceManager getInstance() {
        if (instance == null) {
            instance = new WVCInstanceManager();
        }
        return instance;
    }

    private static WVCPropertySetter createPropSetter(
            Class<? extends WVCPropertySetter> setterClazz,Method invoker, int index) {
        WVCPropertySetter setter = null;
        try {
            // Setter types need an (int, Method) constructor, where the int is the property's
            // position within a group.
            Constructor<? extends WVCPropertySetter> constructor = setterClazz.getDeclaredConstructor(int.class, Method.class);
            if(constructor != null){
                setter = constructor.newInstance(index, invoker);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // This is null when any reflection step failed; the failure is only printed.
        return setter;
    }

    private static WVCPropertySetter createPropSetter(
            Class<? extends WVCPropertySetter> setterClazz,Method method) {
        // An index of -1 marks a single property that is not part of a group.
        return createPropSetter(setterClazz,method,-1);
    }

    private void registryDefaultViewManagers() {
        registry(new WVCRootViewManager(), WVCRootView.class);
        registry(new WVCFrameLayoutManager(), WVCFrameLayout.class);
        registry(new WVCImageViewManager(), WVCImageView.class);
        registry(new WVCTextViewManager(), WVCTextView.class);
        registry(new WVCListViewManager(), WVCListView.class);
        registry(new WVCSliderViewManager(), WVCSliderView.class);
        registry(new WVStatusViewManager(), WVStatusView.class);
        registry(new WVCTableBarManager(), WVCTableBar.class);
        registry(new WVCSideBarManager(),WVCSideBar.class);
    }

    public final void registry(WVCViewManager manager, Class<? extends View> viewType) {
        nameToViewManager.put(manager.getName(), manager);
        viewToViewManager.put(viewType, manager);
    }

    public WVCViewManager getViewManagerByName(String viewManagerName) {
        return nameToViewManager.get(viewManagerName);
    }

    public WVCViewManager getViewManagerByViewClass(Class<? extends View> viewType) {
        return viewToViewManager.get(viewType);
    }

    public WVCRootViewManager getWCVRootViewManager() {
        // Looks up the name "Root" and casts the result, so the manager registered under that name
        // must be a WVCRootViewManager.
        return ((WVCRootViewManager) getViewManagerByName("Root"));
    }

    public Map<String, WVCPropertySetter> getOrCreatePropSetter(Class<? extends WVCViewManager> clazz) {
        Map<String, WVCPropertySetter> setters = classToMap.get(clazz);
        if (setters == null) {
            setters = new HashMap<String, WVCPropertySetter>();
            // getMethods includes inherited public methods, so annotated setters declared on
            // superclasses are picked up too.
            final Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                WVCProperty property = method.getAnnotation(WVCProperty.class);
                WVCPropertyGroup group = method.getAnnotation(WVCPropertyGroup.class);
                // A method carrying both annotations is treated as a single property, and its
                // group annotation is ignored.
                if(property != null){
                    WVCPropertySetter setter = createPropSetter(property.type(),
                            method);
                    setters.put(property.name(),setter);
                }else if(group != null){
                    // Each group name gets its own setter for the same method with its own index;
                    // for example, names {"x","y"} yield setters with indexes 0 and 1.
                    for(int i=0;i<group.name().length;i++){
                        WVCPropertySetter setter = createPropSetter(group.type(),
                                method,i);
                        setters.put(group.name()[i],setter);
                    }
                }
            }
            classToMap.put(clazz, setters);
        }
        return setters;
    }

}
