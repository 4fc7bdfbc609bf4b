/*
 * Styles an activity's views by passing each one to an ObjectRender chosen by its class, with the
 * style data found through StyleManager under the view's resource entry name. update stores the
 * activity and group name, then walks the tree from the decor view down. Every ViewGroup it visits
 * gets a hierarchy listener, so children added later are styled with the group that is current
 * when they are added. Views registered through registeSpecilView are styled from their own JSON
 * map instead, and the tree walk skips them. The render is found by climbing the superclass chain
 * until a registered simple name matches.
 */
package com.tmall.stylekit.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.tmall.stylekit.listener.IJsonResourceLoader;
import com.tmall.stylekit.listener.IRenderObjectListener;
import com.tmall.stylekit.render.ButtonRender;
import com.tmall.stylekit.render.EditTextRender;
import com.tmall.stylekit.render.ImageButtonRender;
import com.tmall.stylekit.render.ImageViewRender;
import com.tmall.stylekit.render.LinearLayoutRender;
import com.tmall.stylekit.render.ListViewRender;
import com.tmall.stylekit.render.ObjectRender;
import com.tmall.stylekit.render.RelativeLayoutRender;
import com.tmall.stylekit.render.TextViewRender;
import com.tmall.stylekit.render.ViewRender;
import com.tmall.stylekit.util.LogUtils;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Function : the render manage to render view;
 * |- RenderManager
 */
public class RenderManager implements IJsonResourceLoader {

    /**
     * the singleton RenderManage instance;
     */
    private static RenderManager instance;
    /**
     * the activity
     */
    private Activity mActivity;
    /**
     * the specil view
     */
    private WeakHashMap<View, String> specilViews = new WeakHashMap<View, String>();
    /**
     * the ObjectRender list
     */
    private HashMap<String, ObjectRender> rendersMap = new HashMap<String, ObjectRender>();
    /**
     * the current groupName
     */
    private String groupName = "";
    /**
     * the hierarchy change listener
     */
    private ViewGroup.OnHierarchyChangeListener listener = new ViewGroup.OnHierarchyChangeListener() {

        @Override
        public void onChildViewAdded(View parent, View child) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (child instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) child, groupName);
            } else {
                render(child, groupName);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    /**
     * @return the singleton instance
     */
    public static RenderManager getInstance() {
        // Created on the first call and kept for the life of the process.
        if (instance == null) {
            instance = new RenderManager();
        }
        return instance;
    }

    /**
     * Renders are keyed by simple class name; View's render catches any view subclass that has no
     * closer match, because getClassName climbs to the nearest registered ancestor.
     */
    private RenderManager() {
        registerRender(EditText.class.getSimpleName(), new EditTextRender());
        registerRender(ImageView.class.getSimpleName(), new ImageViewRender());
        registerRender(Button.class.getSimpleName(), new ButtonRender());
        registerRender(ImageButton.class.getSimpleName(), new ImageButtonRender());
        registerRender(LinearLayout.class.getSimpleName(), new LinearLayoutRender());
        registerRender(RelativeLayout.class.getSimpleName(), new RelativeLayoutRender());
        registerRender(TextView.class.getSimpleName(), new TextViewRender());
        registerRender(ListView.class.getSimpleName(), new ListViewRender());
        registerRender(View.class.getSimpleName(), new ViewRender());
    }

    /**
     * @see IJsonResourceLoader#update(Activity)
     */
    public void update(Activity activity) {
        // "common" is the group name that renderSingleView also falls back to.
        update(activity, "common");
    }

    public void update(Activity activity, String groupName) {
        // Replaces any previously stored activity and renders at once; the group name also becomes
        // the default for later listener callbacks and renderView calls.
        this.mActivity = activity;
        this.groupName = groupName;
        notifyJsonResourceUpdate();
    }

    /**
     * register the render for the class simple name
     */
    public void registerRender(String className, ObjectRender render) {
        // put replaces an existing entry, so a render registered under a built-in name such as
        // "TextView" overrides it.
        rendersMap.put(className, render);
    }

    /**
     * render the specil view
     */
    public void registeSpecilView(View view, String styleJsonCacheContent, boolean isRenderChildren) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // If the JSON is empty or cannot be converted, the view is not registered and nothing is
        // rendered. Otherwise the view is stored as a weak key, so the entry lapses once the view
        // is collected.
        HashMap<String, HashMap<String, Object>> map = StyleManager.getInstance().convertJsonString2HashMap(styleJsonCacheContent);
        if (map == null || map.size() == 0) return;

        specilViews.put(view, styleJsonCacheContent);
        renderSpecilView(view, map, isRenderChildren);
    }

    /**
     * @param isRenderChildren  if render all children of view.
     */
    private void renderSpecilView(View view, HashMap<String, HashMap<String, Object>> map, boolean isRenderChildren) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Without a stored activity, the view stays registered as special but is not styled,
        // because resource names are resolved through mActivity.
        if (mActivity != null) {
            renderSpecilView(view, map);

            if (isRenderChildren) {
                // 判断是否为容器
                if (view instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) view;
                    // getChildAt returns null for the index equal to the child count, and the null
                    // check skips it.
                    for (int index = 0; index <= vg.getChildCount(); index++) {
                        View tempView = vg.getChildAt(index);
                        if (tempView != null) {
                            // 如果还是容器的话，，继续递归
                            if (tempView instanceof ViewGroup) {
                                renderSpecilView(tempView, map, isRenderChildren);
                            } else {
                                // render view
                                renderSpecilView(tempView, map);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * the render specil view
     */
    private void renderSpecilView(View view, HashMap<String, HashMap<String, Object>> map) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // The style map is keyed by resource entry name, so a view with no resolvable id is left
        // untouched.
        String resourceKey = resourceKeyOf(view);
        if (resourceKey != null && map.containsKey(resourceKey)) {
            renderSpecilView(view, map.get(resourceKey));
        }
    }

    /**
     * The view's resource entry name, or null for a view with no id (NO_ID is -1) or with an id
     * that is not a resource id, since getResourceEntryName throws for those.
     */
    private String resourceKeyOf(View view) {
        int id = view.getId();
        if (id <= 0) {
            return null;
        }
        try {
            // Callers reach this only after checking that mActivity is not null.
            return mActivity.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void render(Object obj, String resourceId, IRenderObjectListener callback) {
        render(obj, groupName, resourceId, callback);
    }

    /**
     * render the root view and, if the style map is not empty, its children
     *
     * @param styleMap map<resourceKey, styleHashMap>
     */
    public void renderStyleMap(View root, HashMap<String, String> styleMap, String groupName) {
        // 1)render self
        if (root != null) render(root, groupName);
        // 2)render children
        if (styleMap == null || styleMap.size() == 0) return;
        // styleMap acts only as a gate: children are styled from StyleManager data found by their
        // own keys, not from this map's entries.
        if (root instanceof ViewGroup) {
            recursiveLoopChildren((ViewGroup) root, groupName);
        }

    }

    /**
     * render the single view
     */
    public void renderView(Object view, String viewId) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Skips the id lookup entirely and uses the given viewId with the current group.
        render(view, groupName, viewId, null);
    }

    /**
     * render the object with the render registered for its class
     */
    private void render(Object obj, String moduleName, String resourceId, IRenderObjectListener callback) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (obj != null) {
            // If no ancestor class has a registered render, className is "" and the object is
            // ignored without error.
            String className = getClassName(obj.getClass());

            if (!TextUtils.isEmpty(className) && rendersMap.containsKey(className)) {
                ObjectRender render = rendersMap.get(className);
                if (render != null) {
                    render.render(obj, moduleName, resourceId, callback);
                }
            }
        }
    }

    private void render(Object obj, String resourceId, boolean isRenderChildren, IRenderObjectListener callback) {
        if (!isRenderChildren) {
            render(obj, groupName, resourceId, callback);
        } else if (obj instanceof ViewGroup) {
            recursiveLoopChildren((ViewGroup) obj, groupName);
        }
    }

    private void render(Object obj, String moduleName, String resourceId) {
        render(obj, moduleName, resourceId, null);
    }


    @Override
    public void release() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Installed hierarchy listeners stay on their views but style nothing afterwards, because
        // each render path needs mActivity; notifyJsonResourceUpdate also does nothing until
        // update is called again.
        mActivity = null;
        groupName = "";
        StyleManager.getInstance().setLoadImageListener(null);
    }

    /**
     * notify activity update
     */
    @Override
    public void notifyJsonResourceUpdate() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (mActivity != null) {
            // Starting at the decor view covers the whole window, including the content root.
            View root = mActivity.getWindow().getDecorView();
            if (root instanceof ViewGroup) {
                recursiveLoopChildren((ViewGroup) root, groupName);
            }
        }
    }

    /**
     * 递归循环其子节点
     */
    private void recursiveLoopChildren(ViewGroup parent, String moduleName) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Serialises walks on this instance; the recursive calls re-enter the same monitor.
        synchronized (this) {
            try {
                // A special container skips itself and its whole subtree, and no listener is
                // installed on it, so children added to it later are not styled automatically.
                if (specilViews.containsKey(parent)) return;

                // 第一步把当前节点render掉
                render(parent, moduleName);
                // A ViewGroup holds only one hierarchy listener, so this replaces any listener the
                // app had set on the group.
                parent.setOnHierarchyChangeListener(listener);

                for (int index = 0; index <= parent.getChildCount(); index++) {
                    View view = parent.getChildAt(index);
                    if (view != null) {
                        // 如果还是容器的话，，继续递归
                        if (view instanceof ViewGroup) {
                            recursiveLoopChildren((ViewGroup) view, moduleName);
                        } else {
                            if (specilViews.containsKey(view)) {
                                continue;
                            }
                            // render view
                            render(view, moduleName);
                        }
                    }
                }

            } catch (Throwable t) {
                LogUtils.printStackTrace(t);
            }
        }
    }

    private void render(View view) {
        render(view, groupName);
    }

    /**
     * render view
     */
    private void render(View view, String moduleName) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (view != null && mActivity != null) {
            // Example: for a view whose id name is "title", a "title" entry in the common key map
            // wins; the group map is consulted only when the common map lacks it, and either way
            // moduleName is passed to the render.
            String resourceKey = resourceKeyOf(view);
            if (resourceKey != null) {
                // first to try the common resource map
                if (StyleManager.getInstance().getKeyMap().containsKey(resourceKey)) {
                    render(view, moduleName, resourceKey);
                } else if (StyleManager.getInstance().getGroupResourceMap(moduleName) != null && StyleManager.getInstance().getGroupResourceMap(moduleName).containsKey(resourceKey)) {
                    render(view, moduleName, resourceKey);
                }
            }
        }
    }

    /**
     * render the view by the resource key
     */
    public void renderSingleView(View view, String resourceKey) {
        renderSingleView(view, resourceKey, groupName);
    }

    /**
     * render the view by the resource key and module name
     */
    public void renderSingleView(View view, String resourceKey, String moduleName) {
        if (view == null) {
            return;
        }

        // An empty or null module name falls back to "common". The key is taken as given, not
        // derived from the view's id.
        if (TextUtils.isEmpty(moduleName)) {
            moduleName = "common";
        }

        // first to try the common resource map
        if (StyleManager.getInstance().getKeyMap().containsKey(resourceKey)) {
            render(view, moduleName, resourceKey);
        } else if (StyleManager.getInstance().getGroupResourceMap(moduleName) != null && StyleManager.getInstance().getGroupResourceMap(moduleName).containsKey(resourceKey)) {
            render(view, moduleName, resourceKey);
        }
    }

    /**
     * the render specil view
     */
    private void renderSpecilView(Object obj, HashMap<String, Object> map) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        // A null or empty style map leaves the object unchanged.
        if (obj != null && map != null && map.size() != 0) {
            String className = getClassName(obj.getClass());

            if (!TextUtils.isEmpty(className) && rendersMap.containsKey(className)) {
                ObjectRender render = rendersMap.get(className);
                if (render != null) {
                    render.renderSpecilObject(obj, map, null);
                }
            }
        }
    }

    /**
     * walks up the class hierarchy until a class with a registered render is found
     *
     * @param cls the class of the object to render
     * @return the simple name of the registered class, or "" if none
     */
    private String getClassName(Class cls) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Example: for a class MyLabel extending TextView, "MyLabel" is not registered, so the
        // lookup recurses to TextView and returns "TextView"; an object with no registered
        // ancestor reaches Object and gets "".
        String className = cls.getSimpleName();
        if (className.equals("Object")) {
            className = "";
        } else if (!rendersMap.containsKey(className)) {
            className = getClassName(cls.getSuperclass());
        }

        return className;
    }

}
