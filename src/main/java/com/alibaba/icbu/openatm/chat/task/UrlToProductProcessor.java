/*
 * Turns item links found in chat URL spans into product bitmaps. filterProductUrls picks candidate
 * links with the shared item matcher, and requestProduct sends the rewritten lookup URL through
 * the request proxy. A per-link UrlGoodCallback stores the GBK response text on its UrlTask. On
 * completion a bitmap is built from that text, cached under the original link, and the single
 * ITransformOver listener is told. getBitmap serves cached bitmaps and rebuilds evicted ones from
 * the stored text.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.ICallback;
import com.alibaba.icbu.openatm.proxy.ProxyParam.HttpRequestParam.Status;
import com.alibaba.icbu.openatm.proxy.ProxyParam.RespType;
import com.alibaba.icbu.openatm.proxy.RequestProxy;
import com.pnf.dex2jar0;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class UrlToProductProcessor {

    public static interface ITransformOver {
        public void onTransformOver();
    }

    /**
     * Bound to one UrlTask for its whole life, so repeated requests for the same link share this
     * callback and its stopped flag.
     */
    class UrlGoodCallback implements ICallback {

        private boolean stopped = false;
        private UrlTask task;

        UrlGoodCallback(UrlTask task) {
            this.task = task;
        }

        @Override
        public void onStatusChanged(Status status, HttpRequestParam param) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // When the task already holds content at prepare time, the request is marked to stop
            // and completion is still reported, so the bitmap and listener update happen without a
            // network round trip.
            if (Status.prepare.equals(status)) {
                if (task.hasContent()) {
                    stopped = true;
                    notifyTaskComplete();
                }
            } else if (Status.over.equals(status)) {
                // Non-server responses and null data leave content unset, so the link is requested
                // again only after the task expires.
                if (RespType.SERVER.equals(param.getRespType())) {
                    byte[] data = param.getData();
                    if (data != null) {
                        try {
                            task.content = new String(param.getData(), "GBK");
                            notifyTaskComplete();
                        } catch (UnsupportedEncodingException e) {
                            // should not come here
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public boolean shouldStop() {
            return stopped;
        }

        private void notifyTaskComplete() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            onTaskComplete(task);
        }
    }

    /**
     * Keyed by the original link. content stays null until a server response arrives and is never
     * cleared, so a task with content is not requested again.
     */
    class UrlTask {
        private String url = "";
        private String content;
        private long lastTouch;

        private UrlGoodCallback callback;

        UrlTask(String url) {
            this.url = url;
            callback = new UrlGoodCallback(this);
        }

        private void touch() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            lastTouch = SystemClock.uptimeMillis();
        }

        public boolean isExpired() {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Three minutes: a task touched at uptime 10,000 ms counts as expired after 190,000
            // ms.
            return SystemClock.uptimeMillis() - lastTouch > 3 * 60 * 1000;
        }

        private boolean hasContent() {
            return !TextUtils.isEmpty(content);
        }

        /**
         * Equality and hash follow the link alone, matching the String keys used by both caches.
         */
        @Override
        public boolean equals(Object o) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            if (o == this) {
                return true;
            } else if (o instanceof UrlTask) {
                return this.url.equals(((UrlTask) o).url);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

    }

    // 单例模式
    static class UrlToProductProcessorInstance {
        private static UrlToProductProcessor instance = new UrlToProductProcessor();
    }

    /**
     * Holds up to 100 tasks and the bitmaps below up to 8, each counted as one entry. An evicted
     * bitmap can be rebuilt while its task is cached, but an evicted task loses its content.
     */
    private LruCache<String, UrlTask> tasks;

    private LruCache<String, Bitmap> bitmaps;
    private TaobaoItemUrlMatch matcher;

    private ITransformOver transformOver;

    private UrlToProductProcessor() {
        tasks = new LruCache<String, UrlToProductProcessor.UrlTask>(100);
        bitmaps = new LruCache<String, Bitmap>(8);
        matcher = TaobaoItemUrlMatch.getInstance();
    }

    public static UrlToProductProcessor getInstance() {
        return UrlToProductProcessorInstance.instance;
    }

    public void setTransformOver(ITransformOver transformOver) {
        this.transformOver = transformOver;
    }

    /**
     * Never returns null: the null list the matcher gives for an empty span array becomes an empty
     * array.
     */
    public String[] filterProductUrls(URLSpan[] spans) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ArrayList<String> list = matcher.filterItemUrls(spans);
        String[] urls;
        if (list == null) {
            urls = new String[0];
        } else {
            urls = new String[list.size()];
            list.toArray(urls);
        }

        return urls;

    }

    public void requestProduct(String url) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UrlTask task = tasks.get(url);
        // 如果task已经存在，且结果已经转换好，直接返回
        if (task != null && task.hasContent()) {
            return;
        }

        // 如果没有该task，或者该task的结果没有及时请求回来，或者该任务已近过期
        if (task == null || task.isExpired()) {
            // 如果没有该task，新建一个task，并加入缓存
            if (task == null) {
                task = new UrlTask(url);
                tasks.put(url, task);
            }

            // Touching before the request starts the three-minute window, so a repeat call within
            // it while the response is pending sends nothing. Example: first call at 0 s, a second
            // at 60 s without content does nothing, and a third at 200 s resends.
            task.touch();
            // The proxy gets the rewritten lookup URL, while the task and both caches stay keyed
            // by the original link.
            String itemUrl = matcher.extractItemUrl(url);
            HttpRequestParam param = new HttpRequestParam(itemUrl, null);
            param.setCallback(task.callback);

            RequestProxy.getInstance().request(param);
        }

    }

    /**
     * Called from the callback for every completed task, including the early completion at prepare
     * time.
     */
    private void onTaskComplete(UrlTask task) {
        cacheBitmap(task);

        if (transformOver != null) {
            transformOver.onTransformOver();
        }

    }

    /**
     * Builds a bitmap only when none is cached and text exists. A null result is not stored, so a
     * later getBitmap tries again.
     */
    private void cacheBitmap(UrlTask task) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (bitmaps.get(task.url) == null && task.hasContent()) {
            Bitmap bitmap = ItemGoodBitmapUtil.createGoodsBitmap(task.content);
            if (bitmap != null) {
                bitmaps.put(task.url, bitmap);
            }
        }
    }

    /**
     * Returns null when the link has no cached bitmap and no cached task with content to build one
     * from.
     */
    public Bitmap getBitmap(String url) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Bitmap bitmap = bitmaps.get(url);
        if (bitmap == null) {
            UrlTask task = tasks.get(url);
            if (task != null) {
                if (task.hasContent()) {
                    cacheBitmap(task);
                }
            }
            bitmap = bitmaps.get(url);
        }
        return bitmap;
    }

}
