/*
 * Mounts native component trees over a web view and keeps track of them. The first start moves the
 * web view into a container that also holds a scroll view, and the component root view inside that
 * scroll view draws on top of the page. The static isLive flag gates most operations, so calls
 * made before start or after destroy do nothing or return false or null. currentWvcNodeMap holds
 * the mounted root nodes by dom id and is used to decide whether a start call has to build views
 * at all. A listener registered in the constructor destroys everything on event 1001 and may take
 * over event 3003.
 */
package android.taobao.windvane.wvc;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVCWebView;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.view.framework.WVCContainer;
import android.taobao.windvane.wvc.view.framework.WVCRootScrollView;
import android.taobao.windvane.wvc.view.framework.WVCRootView;
import android.taobao.windvane.wvc.view.image.WVLruImageCache;
import android.taobao.windvane.wvc.view.image.iImageLoader;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCRootViewManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 渲染入口
 */

public class WVCRenderEngine {

    private static String TAG = "WVCRenderEngine";
    private IWVCWebView wvcWebView;
    private Context context;
    private WVCRootView wvcRootView;
    private WVCRootScrollView scrollView;
    private WVCContainer container;

    /**
     * Static, so the state is shared with the static event listener; it becomes true only at the
     * end of a successful init.
     */
    private static boolean isLive = false;
    private static WVCRenderEngine instance;
    private RootViewWVEventListener pageStartListener;
    /**
     * Static and written only by the listener on event 1001; canDestroy compares against it.
     */
    private static String pageUrl;
    private iImageLoader imageLoader;

    private Map<String, WVCRootNode> currentWvcNodeMap;

    public WVCRenderEngine() {
        currentWvcNodeMap = new HashMap<>();
        // Registered once, because the constructor runs only through the singleton getter.
        pageStartListener = new RootViewWVEventListener();

        WVEventService.getInstance().addEventListener(pageStartListener);
    }

    public String getPageUrl() {
        return pageUrl;
    }

    static class RootViewWVEventListener implements WVEventListener {

        @Override
        public WVEventResult onEvent(int id, WVEventContext event, Object... obj) {
            // While nothing is mounted, the listener answers every event with the same fixed
            // result before looking at its id.
            if (!isLive) {
                return new WVEventResult(false, true);
            }
            if (id == 1001) {
                TaoLog.d(TAG, " WVEventId.PAGE_Started:" + event.url);
                pageUrl = event.url;
                // Every event 1001 tears down the mounted components, even when the new url is
                // listed in a node's pageList.
                WVCRenderEngine.getInstance().destroy(0);

            } else if (id == 3003) {
                TaoLog.d(TAG, " WVEventId.PAGE_back");
                // Takes over event 3003 only while a TabBar root is mounted; otherwise null is
                // returned and the event goes on unhandled here.
                if (WVCRenderEngine.getInstance().isNativeBack()) {//拦截返回事件
                    return new WVEventResult(true, true);
                }
            }
            return null;
        }
    }

    public static WVCRenderEngine getInstance() {
        if (instance == null) {
            synchronized (WVCRenderEngine.class) {
                if (instance == null) {
                    instance = new WVCRenderEngine();
                }
            }
        }
        return instance;
    }

    public void removeNodeById(String id) {
        if (isLive) {
            currentWvcNodeMap.remove(id);
        }
    }

    public void removeAllNode() {
        if (isLive) {
            currentWvcNodeMap.clear();
        }
    }

    /**
     * The map entry is dropped only when the root view really removed the view. An id the root
     * view does not know leaves the map as it was and returns false.
     */
    public boolean removeWVCById(String id, int animDirection) {
        if (!isLive || TextUtils.isEmpty(id)) {
            return false;
        }
        if (wvcRootView.removeWVCByNodeId(id, animDirection)) {
            removeNodeById(id);
            TaoLog.d(TAG, "removeWVCById:" + id);
            return true;
        } else {
            TaoLog.w(TAG, "removeWVCById:failed id:" + id);
            return false;
        }
    }

    public View getWVCById(String id) {
        return !isLive ? null : wvcRootView.getView(id);
    }


    /**
     * Does nothing once the engine is live, so only the first start after a destroy decides which
     * web view is wrapped.
     */
    private void init(IWVCWebView _wvcWebView) {
        if (isLive) {
            return;
        }
        //禁用缓存优化
        _wvcWebView.setPageCacheCapacity(0);

        TaoLog.d(TAG, "Start Render");
        View webView = _wvcWebView.getWebView();
        // The web view must also be an IWVWebView and must live in an Activity, and its parent
        // must be absent or a ViewGroup. Otherwise init throws, isLive stays false, and the page
        // cache change above has already been made.
        if (!(_wvcWebView instanceof IWVWebView) || !(webView.getContext() instanceof Activity) || (webView.getParent() != null && !(webView.getParent() instanceof ViewGroup))) {
            throw new IllegalArgumentException("webView未实现IWVNativeRender或IWVWebView");
        }
        this.wvcWebView = _wvcWebView;
        this.context = webView.getContext();


        //获取屏幕参数
        DisplayMetricsHolder.initViewport((Activity) context);

        //创建最顶层的根节点
        wvcRootView = WVCInstanceManager.getInstance().getWCVRootViewManager().createViewInstance_3(context, null, this);
        FrameLayout rootLayout = new FrameLayout(context);
        // The FrameLayout is the root view's first child and gets the fixed id 9999.
        rootLayout.setId(9999);
        wvcRootView.addView(rootLayout);

        scrollView = new WVCRootScrollView(context, wvcRootView);
        container = new WVCContainer(context, _wvcWebView, scrollView);

        //用container替换webView原来的位置
        replaceView(webView, container);

        // The web view is added first, so the scroll view holding the root view draws on top of
        // it.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.addView(wvcRootView, lp);
        container.addView(webView, lp);
        container.addView(scrollView, lp);

        isLive = true;
    }

    /**
     * The caller must be on the main thread, because init and the view steps below change the view
     * tree.
     */
    public void start(IWVCWebView _wvcWebView,  WVCRootNode initRootNode,String url) {
        init(_wvcWebView);

        TaoLog.d(TAG, "WVCRenderEngine start" + initRootNode.getDomId());
        // When the node is already mounted for this page, nothing is built again and the existing
        // views stay as they are.
        if (!isNeedCreateNewView(initRootNode,url)) {
            //已经保存的节点
            TaoLog.d(TAG, "WVCRenderEngine not need create new Node:" + initRootNode.getDom().getName() + "id:" + initRootNode.getDomId());
        } else {
            //第一次节点
            addWVCRootNode(initRootNode.getDomId(), initRootNode);
            //创建WVC控件
            WVCRootViewManager rootViewManager = WVCInstanceManager.getInstance().getWCVRootViewManager();
            // The steps below must keep this order: create the views, style them, attach the node,
            // bind data, register events, compute the CSS layout, then position the views.
            rootViewManager.createViewHierarchy(wvcRootView, initRootNode.getDom(), this);

            //应用样式
            rootViewManager.applyStyle(wvcRootView, initRootNode.getDom());
            rootViewManager.setNode(wvcRootView, initRootNode.getDom());

            //绑定数据
            rootViewManager.bindData(wvcRootView, initRootNode.getDom());

            //事件注册
            rootViewManager.registerEventListener(wvcRootView, initRootNode.getDom(), null);

            //CSS排版计算
            initRootNode.getDom().onCSSLayout();

            if (TaoLog.getLogStatus()) {
                TaoLog.d("WVCRenderEngine", "start: x:" + initRootNode.x + " y:" + initRootNode.y);
            }


            //渲染排版
            rootViewManager.layout(wvcRootView, initRootNode.getDom());

        }
    }

    public WVCRootScrollView getScrollView() {
        return scrollView;
    }

    public WVCContainer getContainer() {
        return container;
    }

    public void addWVCRootNode(String key, WVCRootNode wvcRootNode) {
        if (currentWvcNodeMap != null) {
            currentWvcNodeMap.put(key, wvcRootNode);
        }
    }

    public WVCRootNode getWVCRootNode(String key) {
        return currentWvcNodeMap != null ? currentWvcNodeMap.get(key) : null;
    }

    /**
     * AnimDirection is passed straight to the root view's destroy. Every event 1001 and onDestroy
     * pass 0.
     */
    public void destroy(int AnimDirection) {
        if (isLive) {
            TaoLog.d(TAG, "RenderEngine.destroy()");
            // wvcRootView.destroy clears the node map (removeAllNode) while isLive is still true.
            replaceView(container, wvcWebView.getWebView());
            wvcWebView.getCoreWebView().setTranslationY(0);
            wvcRootView.destroy(AnimDirection);
            wvcRootView = null;

            container.removeAllViews();
            container = null;
            context = null;
            WVLruImageCache.getInstance().evictAll();

            // Cleared last, so removeNodeById and removeAllNode still work while the root view is
            // being destroyed.
            isLive = false;
        }
    }

    /**
     * newParent takes cur's place: it is first removed from any parent it has, then added at cur's
     * index with cur's layout params. For example, a web view at index 2 of its parent gives the
     * container index 2. When cur has no parent, newParent becomes the Activity's content view, so
     * context must still hold that Activity.
     */
    private void replaceView(View cur, View newParent) {
        ViewParent prevParent = cur.getParent();
        ViewParent newP = newParent.getParent();

        if (prevParent != null) {
            if (newP != null) {
                ((ViewGroup) newP).removeView(newParent);
            }
            final ViewGroup group = (ViewGroup) prevParent;
            final int index = group.indexOfChild(cur);
            group.removeView(cur);
            group.addView(newParent, index, cur.getLayoutParams());
        } else {
            if (newP != null) {
                ((ViewGroup) newP).removeView(newParent);
            }
            final Activity activity = (Activity) context;
            activity.setContentView(newParent, cur.getLayoutParams());
        }
    }

    /**
     * Returns true for a new id, or for a stored node with no pageList entries. It also returns
     * true when the url is not in pageList, unless that node is a TabBar. For example, a stored
     * list node whose pageList is ["a.html"] gives true for url "b.html"; a stored TabBar gives
     * false, so it stays across pages.
     */
    public boolean isNeedCreateNewView(WVCRootNode initRootNode,String url) {
        WVCRootNode lastNode = currentWvcNodeMap.get(initRootNode.getDomId());
        if (lastNode == null) {
            return true;
        } else {
            if (lastNode.pageList == null || lastNode.pageList.size() <= 0) {
                return true;
            }
            if (!lastNode.pageList.contains(url) && !"TabBar".equals(lastNode.getDomName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isNeedCreateNewView, this matches by substring: when pageUrl is "shop/a.html?id=1"
     * and the list holds "a.html", the result is false. A null node, a null list or an empty
     * pageUrl gives true.
     */
    public boolean canDestroy(WVCRootNode initRootNode) {
        if (initRootNode == null) {
            return true;
        }
        List<String> urlList = initRootNode.pageList;
        if (urlList == null) {
            return true;
        }
        for (String url : urlList) {
            if (!TextUtils.isEmpty(pageUrl) && pageUrl.contains(url)) {
                return false;
            }
        }
        return true;
    }

    //由底层拦截返回事件
    public boolean isNativeBack() {
        Set set = currentWvcNodeMap.keySet();
        for (Iterator iter = set.iterator(); iter.hasNext(); ) {
            String key = (String) iter.next();
            WVCRootNode wvcRootNode = currentWvcNodeMap.get(key);
            if (wvcRootNode != null) {
                String type = wvcRootNode.getDom().getName();
                if ("TabBar".equals(type)) {
                    return true; //有 TABBAR 返回由底层把关
                }
            }
        }
        return false;
    }

    /**
     * Only stored and returned here.
     */
    public void setImageLoader(iImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public iImageLoader getImageLoader() {
        return imageLoader;
    }

}
