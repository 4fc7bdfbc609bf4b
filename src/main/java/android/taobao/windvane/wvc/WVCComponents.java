/*
 * Script bridge for native components that are drawn over a web page, and all its work goes
 * through the WVCRenderEngine singleton. generate parses the layout description on an AsyncTask
 * thread and then posts the rendering step to the main thread. appendData also runs in the
 * background, and its result is reported from onPostExecute. update, setActive and remove run on
 * the calling thread. onDestroy unregisters the motion-event callback and tears the engine down,
 * so a later generate starts from an empty engine.
 */
package android.taobao.windvane.wvc;

import android.app.Activity;
import android.os.AsyncTask;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.webview.IWVCWebView;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;
import android.taobao.windvane.wvc.parse.node.WVCNodeManager;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.view.tablebar.WVCTableBar;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCRootViewManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

public class WVCComponents extends WVApiPlugin {

    private static String TAG = "WVCComponents";

    @Override
    public boolean execute(String action, final String params, final WVCallBackContext context) {

        // The work is split in two because parsing can be slow but views must be created on the
        // main thread; generate itself posts the main-thread part.
        if ("generate".equals(action)) {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    generate(params, context);
                    return null;
                }
            };
            task.execute();
        } else if ("update".equals(action)) {
            // Success is reported even if updateData caught and logged a parse error.
            updateData(params);
            context.success();

        } else if ("appendData".equals(action)) {


            AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    // Runs off the main thread; the boolean is carried to onPostExecute, which
                    // runs on the main thread and picks success or error.
                    return appendData(params, context);
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    if (result) {
                        context.success();
                    } else {
                        context.error();
                    }
                }
            };
            task.execute();
        } else if ("setActive".equals(action)) {

            JSONObject obj = JSONObject.parseObject(params);
            String id = obj.getString("id");
            JSONObject data = obj.getJSONObject("data");
            try {
                // Any failure from here on, including missing data or a missing active field, ends
                // in the catch and reports an error.
                int active = data.getInteger("active");
                View meta = WVCRenderEngine.getInstance().getWVCById(id);
                // Only a tab bar component takes an active index; any other view, or none at all,
                // is skipped, but success is still reported.
                if (meta != null && meta instanceof WVCTableBar) {
                    ((WVCTableBar) meta).setActive(active);
                }
                context.success();
                return true;
            } catch (Exception e) {
                TaoLog.e(TAG, e.getMessage());
                context.error();
                return false;
            }
        } else if ("remove".equals(action)) {
            JSONObject obj = JSONObject.parseObject(params);
            String id = obj.getString("id");
            // The removal is passed animation direction 3 and reports success only if the root
            // view actually held that id.
            if (WVCRenderEngine.getInstance().removeWVCById(id, 3)) {
                context.success();
                return true;
            } else {
                context.error();
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    /**
     * Each top-level key is a root node id and its value is that node's new data, for example
     * {"bar1":{...}}. Unknown ids are skipped. After each update the whole root view is laid out
     * again.
     */
    private void updateData(String params) {
        try {
            JSONObject allData = JSONObject.parseObject(params);
            if (allData != null) {
                for (String key : allData.keySet()) {
                    JSONObject data = allData.getJSONObject(key);
                    WVCRootNode rootNode = WVCRenderEngine.getInstance().getWVCRootNode(key);
                    if (rootNode != null) {
                        rootNode.update(data);
                        WVCRootViewManager rootViewManager = WVCInstanceManager.getInstance().getWCVRootViewManager();
                        rootViewManager.layout(WVCRenderEngine.getInstance().getScrollView().getWVCRootView(), rootNode.getDom());
                    }
                }

            }
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns false when parsing fails, when there is no "id" key, or when no root node is stored
     * under that id. Otherwise it returns whatever the node's appendData reports.
     */
    final boolean appendData(String params, final WVCallBackContext context) {
        try {
            JSONObject allData = JSONObject.parseObject(params);
            if (allData != null && allData.containsKey("id")) {
                String id = allData.getString("id");

                WVCRootNode rootNode = WVCRenderEngine.getInstance().getWVCRootNode(id);

                if (rootNode != null) {
                    JSONObject jsonData = allData.getJSONObject("data");
                    return rootNode.appendData(jsonData);
                }

            }
        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Overwritten at several steps of generate but never read in this class.
     */
    long begin;

    /**
     * 生成指定的view
     */
    final void generate(final String params, final WVCallBackContext context) {

        // When mContext is not an Activity, DisplayMetricsHolder keeps whatever metrics it already
        // held.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            //从Activity获取屏幕参数
            if (mContext instanceof Activity) {
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                DisplayMetricsHolder.setDisplayMetrics(dm);
            }

            // Registered before parsing, so motion events from the new views report to this call's
            // script context.
            WVMotionEvent.registerCallBackContext(context);
            begin = System.currentTimeMillis();
            final WVCRootNode node = WVCNodeManager.getInstance().createWVCRootNode(params);

            begin = System.currentTimeMillis();

            // Posted rather than run directly: the engine's view work must happen on the main
            // thread. The success reply is sent only from inside this runnable.
            WVThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    begin = System.currentTimeMillis();

                    if (node != null && node.getDom() != null) {
                        begin = System.currentTimeMillis();
                        WVCRenderEngine.getInstance().start((IWVCWebView) mWebView, node, mWebView.getUrl());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", node.getDomId());
                        // The reply is a JSON object holding the new root's dom id, which later
                        // update, appendData and remove calls use.
                        context.success(jsonObject.toString());

                        if (node.removeId != null) {
                            // A node may name another component to replace; that component is
                            // removed with the new node's animation direction, after the new one
                            // has been started.
                            WVCRenderEngine.getInstance().removeWVCById(node.removeId, node.getAnimDirection());
                        }
                    } else {
                        context.error();
                    }
                }
            });

        } catch (Exception e) {
            context.error();
            TaoLog.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mContext before the engine is destroyed means a generate still running in the
        // background skips its display-metrics step.
        mContext = null;
        WVMotionEvent.unregisterCallBackContext();
        WVCRenderEngine.getInstance().destroy(0);
    }
}
